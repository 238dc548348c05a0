/*
 * Shows the subscribed users as a paged remote list. Each page number goes into a shared params
 * map and is posted to user/subscribe. The encrypted reply becomes UserInfo rows that use the
 * item_subscribe_list layout. Clicks on a row's root view go to ClickActionHandler.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.media.blued_app.ui.mine.child

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.google.gson.reflect.TypeToken
import com.media.blued_app.adapter.ClickActionHandler
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.net.RequestRepository
import com.media.blued_app.net.body.ParamBody
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import com.media.common.base.abs.RemoteListFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import net.bqmwdlcu.kkmhukqm.R

class SubscribeFragment : RemoteListFragment<UserInfo>() {

    /**
     * Shared by every page request; only page is written here, so the map holds the last page
     * asked for.
     */
    val params = HashMap<String, Any?>()

    override fun setupAdapter(adapter: BindingAdapter, rv: RecyclerView) {
        adapter.addType<UserInfo>(R.layout.item_subscribe_list)
    }

    override fun onAdapterSetup(adapter: BindingAdapter) {
        adapter.onClick(R.id.root, block = ClickActionHandler(this, 6))
    }

    override fun createDataFlow(page: Int): Flow<List<UserInfo>> {
        params["page"] = page

        val body = ParamBody(params)
        return RequestRepository.request("user/subscribe", body)
            .map {
                // Decrypts and parses the response body into the user list
                val gson = Configs.getGson()
                // typeOf keeps the List<UserInfo> generic argument for Gson; javaType is what
                // needs the experimental opt-in.
                val type = typeOf<List<UserInfo>>().javaType
                val adapter = gson.getAdapter(TypeToken.get(type))
                AesResponseBodyConverter<MutableList<UserInfo>>(adapter, type).convert(it) as MutableList<UserInfo>
            }
    }

}
