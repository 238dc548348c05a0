/*
 * Short-drama list page built on CommonListFragment: two columns using item_short_drama cells,
 * SearchType.Short and requests to "movie/search". Each page's request adds ad_code and position =
 * "short". After the parent's binding, the page fills each drama cell's FlexboxLayout with that
 * item's tags.
 */
package com.media.blued_app.ui.common

import androidx.core.os.bundleOf
import com.drake.brv.BindingAdapter
import com.google.android.flexbox.FlexboxLayout
import com.media.blued_app.bean.SearchType
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.ui.drama.populateTags
import kotlinx.coroutines.flow.Flow
import net.bqmwdlcu.kkmhukqm.R

class SkitListFragment : CommonListFragment() {

    override val spanCount: Int get() = 2

    override fun onItemBind(vh: BindingAdapter.BindingViewHolder, item: Any?) {
        super.onItemBind(vh, item)

        // Only item_short_drama rows get tags; other view types keep only what super bound.
        when (vh.itemViewType) {
            R.layout.item_short_drama -> {
                val flexTags = vh.itemView.findViewById<FlexboxLayout>(R.id.flex_tags)
                // Assumes every item_short_drama row holds a MediaItem; anything else throws here.
                val tags = (item as MediaItem).tag
                populateTags(flexTags, tags)
            }
        }
    }

    override fun createDataFlow(page: Int): Flow<List<MediaItem>> {
        params["ad_code"] = "video_mix_vertical"
        // Written again on every page, overwriting any earlier position in params.
        params["position"] = "short"
        return super.createDataFlow(page)
    }

    override fun getItemLayoutId(): Int = R.layout.item_short_drama

    override fun getSearchType(): SearchType = SearchType.Short

    override fun getRequestPath(): String = "movie/search"

    companion object {
        fun newInstance(filter: String?, isRefresh: Boolean?) = SkitListFragment().apply {
            arguments = bundleOf("filter" to filter, "isRefresh" to isRefresh)
        }
    }

}
