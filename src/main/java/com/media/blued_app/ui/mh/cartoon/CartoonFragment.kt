/*
 * Builds cartoon tabs from the list that NovelLazyFactory(23) returns, with one title and one page
 * per item. Items styled "cartoon_1" get a CartoonBlockFragment that carries the item as "bean",
 * and all other items get a HomeTagFragment for SearchType.Video.
 */
package com.media.blued_app.ui.mh.cartoon

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.media.blued_app.bean.SearchType
import com.media.blued_app.core.TabsBaseFragment
import com.media.blued_app.entity.TopTabItem
import com.media.blued_app.ui.common.HomeTagFragment
import com.media.blued_app.ui.mh.novel.NovelLazyFactory

class CartoonFragment : TabsBaseFragment() {

    /**
     * Computed once and shared by both tab methods, so titles and pages match index for index; a
     * null list throws at first use.
     */
    @Suppress("UNCHECKED_CAST")
    private val tabItems by lazy {
        NovelLazyFactory(23).invoke() as List<TopTabItem>?
    }

    override fun getTabTitles(): List<String> =
        tabItems!!.map { it.name ?: "" }

    override fun getTabFragments(): List<Fragment> =
        tabItems!!.map {
            if (it.style == "cartoon_1")
                CartoonBlockFragment().apply {
                    arguments = bundleOf("bean" to it)
                }
            else HomeTagFragment.newInstance(it, SearchType.Video)
        }

}
