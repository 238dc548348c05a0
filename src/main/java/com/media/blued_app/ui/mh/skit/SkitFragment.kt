/*
 * Builds the short-video tab page from one lazily loaded list of TopTabItem, so tab titles and tab
 * fragments come out in the same order and tab i's title matches fragment i.
 */
package com.media.blued_app.ui.mh.skit

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.media.blued_app.bean.SearchType
import com.media.blued_app.core.TabsBaseFragment
import com.media.blued_app.entity.TopTabItem
import com.media.blued_app.ui.common.HomeTagFragment
import com.media.blued_app.ui.mh.novel.NovelLazyFactory

class SkitFragment : TabsBaseFragment() {

    /**
     * The value is cast to a list of TopTabItem in both getters; a null value makes them throw.
     */
    val tabItems = lazy(NovelLazyFactory(24))

    @Suppress("UNCHECKED_CAST")
    override fun getTabTitles(): List<String> = buildList {
        (tabItems.value as List<TopTabItem>?)!!.forEach { add(it.name ?: "") }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getTabFragments(): List<Fragment> = buildList {
        (tabItems.value as List<TopTabItem>?)!!.forEach {
            // Items styled "short_1" get a SkitBlockFragment holding the item under "bean"; all
            // other items get a HomeTagFragment with the Video search type.
            add(if (it.style == "short_1") {
                SkitBlockFragment().apply { arguments = bundleOf("bean" to it) }
            }else {
                HomeTagFragment.newInstance(it, SearchType.Video)
            })
        }
    }
}
