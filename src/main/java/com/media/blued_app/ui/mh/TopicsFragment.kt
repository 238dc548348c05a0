/*
 * Shows comic blocks as a paged remote list. createDataFlow posts the page number to
 * "comics/blockList" and decodes the reply through RemoteRequestFlow. Each MediaList is bound to
 * one item_block_video row with its title, subtitle, ad image and block content. The more, refresh
 * and header-more controls are hidden on every bind.
 */
package com.media.blued_app.ui.mh

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.datastore.core.BindingHandler
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.media.blued_app.bean.SearchType
import com.media.blued_app.databinding.ItemBlockVideoBinding
import com.media.blued_app.entity.MediaList
import com.media.blued_app.ext.loadImage
import com.media.blued_app.net.RequestRepository
import com.media.blued_app.net.body.ParamBody
import com.media.common.base.abs.RemoteListFragment
import kotlinx.coroutines.flow.Flow
import net.bqmwdlcu.kkmhukqm.R

class TopicsFragment : RemoteListFragment<MediaList>() {
    override fun setupAdapter(adapter: BindingAdapter, rv: RecyclerView) {
        // Only MediaList is registered, and onItemBind relies on this when it casts every item.
        adapter.addType<MediaList>(R.layout.item_block_video)
    }

    override fun onItemBind(vh: BindingAdapter.BindingViewHolder, item: Any?) {
        item as MediaList
        vh.getBinding<ItemBlockVideoBinding>().apply {
            header.tvTitle.text = item.name
            header.tvSub.text = item.subName

            imgAd.isVisible = false
            imgAd.loadImage(item.ad?.content)

            // SearchType.Comics is passed for every block this list shows.
            block.setBlock(item, SearchType.Comics)

            btnMore.isVisible = false
            btnRefresh.isVisible = false
            // isInvisible keeps txtMore's layout space while hiding it, whereas the two buttons
            // above use isVisible false and give up their space.
            header.txtMore.isInvisible = true
        }
    }

    override fun onAdapterSetup(adapter: BindingAdapter) {
        adapter.onClick(R.id.txtMore, R.id.btn_more, block = BindingHandler(22))
    }

    /**
     * One map is shared by every request from this fragment; only "page" is written, and each call
     * overwrites it.
     */
    private val params = HashMap<String, Any>()

    override fun createDataFlow(page: Int): Flow<List<MediaList>> {
        params["page"] = page
        // The MutableList flow is accepted as Flow<List<MediaList>> because Flow is covariant in
        // its type.
        return RemoteRequestFlow(
            RequestRepository.request(
                "comics/blockList", ParamBody(
                    params
                )
            )
        )
    }
}
