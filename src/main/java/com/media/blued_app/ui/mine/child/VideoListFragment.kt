/*
 * List fragment that loads MediaItem pages from the movie/my endpoint, decrypts each response into
 * a list, and shows each item with the item_my_video layout. Clicks on a row's button and on the
 * row itself go to shared action handlers.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.media.blued_app.ui.mine.child

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.media.blued_app.adapter.ClickActionHandler
import com.media.blued_app.adapter.ListActionHandler
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.net.RequestRepository
import com.media.blued_app.net.body.ParamBody
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import com.media.common.base.abs.RemoteListFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import net.blued.app.R
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class VideoListFragment : RemoteListFragment<MediaItem>() {
    /**
     * These request parameters live as long as the fragment; only the page key is written here,
     * and each load overwrites it.
     */
    private val params = HashMap<String, Any>()

    override fun setupAdapter(adapter: BindingAdapter, rv: RecyclerView) {
        adapter.addType<MediaItem> {
            R.layout.item_my_video
        }
    }

    override fun onAdapterSetup(adapter: BindingAdapter) {
        adapter.onClick(R.id.btn, block = ListActionHandler(9, this, adapter))

        adapter.onClick(R.id.root, block = ClickActionHandler(this, 7))
    }

    override fun createDataFlow(page: Int): Flow<List<MediaItem>> {
        // For example, loading page 2 sets params to {page=2} before the body is built, and the
        // next load replaces that value.
        params["page"] = page

        return RequestRepository.request("movie/my", ParamBody(params))
            .map {
                // Decrypt the response body and parse it as a list of items
                val type = typeOf<List<MediaItem>>().javaType
                // A null converter result fails the cast to MutableList and surfaces as an error
                // in the returned flow.
                AesResponseBodyConverter<List<MediaItem>>(
                    Configs.getGson().getAdapter(TypeToken.get(type)) as TypeAdapter<List<MediaItem>>,
                    type
                ).convert(it) as MutableList<MediaItem>
            }
    }
}
