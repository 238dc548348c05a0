/*
 * Novel list page built on CommonListFragment: three columns using item_novel_short cells,
 * SearchType.Novel, requests to "novel/search", and an ad_code added before each page's data flow
 * is created.
 */
package com.media.blued_app.ui.common

import androidx.core.os.bundleOf
import com.media.blued_app.bean.SearchType
import com.media.blued_app.entity.MediaItem
import kotlinx.coroutines.flow.Flow
import net.bqmwdlcu.kkmhukqm.R

/// 小说的填充内容
class NovelListFragment : CommonListFragment() {
    override val spanCount: Int get() = 3

    override fun createDataFlow(page: Int): Flow<List<MediaItem>> {
        // Set on every page, so the value is in params before the parent builds that page's flow.
        params["ad_code"] = "video_mix_vertical"
        return super.createDataFlow(page)
    }

    override fun getItemLayoutId() = R.layout.item_novel_short

    override fun getSearchType() = SearchType.Novel

    override fun getRequestPath() = "novel/search"


    companion object {
        fun newInstance(filter: String?, isRefresh: Boolean?) = NovelListFragment().apply {
            arguments = bundleOf("filter" to filter, "isRefresh" to isRefresh)
        }
    }
}
