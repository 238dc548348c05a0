/*
 * A comics search list built on CommonListFragment, which does the request. This class fixes the
 * search type, path, item layout and a three-column grid.
 */
package com.media.blued_app.ui.common

import androidx.core.os.bundleOf
import com.media.blued_app.bean.SearchType
import com.media.blued_app.entity.MediaItem
import kotlinx.coroutines.flow.Flow
import net.bqmwdlcu.kkmhukqm.R

class ComicsListFragment : CommonListFragment() {

    override fun createDataFlow(page: Int): Flow<List<MediaItem>> {
        // ad_code is set before the super call so the base request includes it.
        params["ad_code"] = "video_mix_vertical"
        return super.createDataFlow(page)
    }

    override fun getSearchType() = SearchType.Comics

    override fun getRequestPath() = "comics/search"

    override fun getItemLayoutId() = R.layout.item_comics_short

    override val spanCount: Int get() = 3

    companion object {

        /**
         * A null filter or isRefresh is stored as null in the bundle, not omitted.
         */
        fun newInstance(filter: String?, isRefresh: Boolean?) = ComicsListFragment().apply {
            arguments = bundleOf(
                "filter" to filter,
                "isRefresh" to isRefresh
            )
        }
    }

}
