/*
 * Builds the novel section's tab pager from a lazily provided TopTabItem list. Titles come from
 * item names, and each item's style decides which fragment backs the tab.
 */
package com.media.blued_app.ui.mh.novel

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.talrorel.core.impl.transfer.TransferLazyProvider
import com.media.blued_app.bean.SearchType
import com.media.blued_app.core.TabsBaseFragment
import com.media.blued_app.entity.TopTabItem
import com.media.blued_app.ui.common.HomeTagFragment

class NovelFragment : TabsBaseFragment() {

    private val tabItems by lazy(TransferLazyProvider(27))

    @Suppress("UNCHECKED_CAST")
    override fun getTabTitles(): List<String> = (tabItems as List<TopTabItem>?)!!.map { it.name ?: "" }

    @Suppress("UNCHECKED_CAST")
    override fun getTabFragments(): List<Fragment> = (tabItems as List<TopTabItem>?)!!.map { item ->
        if (item.style == "novel_1")
            NovelBlockFragment().apply { arguments=bundleOf("bean" to item) }
        else
        HomeTagFragment.newInstance(item, SearchType.Novel)
    }

}
