/*
 * A pager adapter with one page per TopTabItem. Each page is a horizontal video list whose
 * category JSON is the fragment's categoryValue map with the tab's code and value added.
 */
package com.media.blued_app.ui.ai

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.media.blued_app.entity.TopTabItem
import com.media.blued_app.ext.parseMap
import com.media.blued_app.ext.toJson2
import com.media.blued_app.ui.common.VideoListFragment

import net.media.app.R

class AiVideoSortTabsAdapter(val fragment: AiVideoSortFragment,val tabs: List<TopTabItem>) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = tabs.size
    override fun createFragment(position: Int): Fragment {
        val tab = tabs[position]
        val category = fragment.categoryValue.run {
            parseMap().run {
                // A null or blank code leaves the map as parsed. Otherwise the code is set as a
                // key with the tab's value, or an empty string when the value is null.
                tab.code?.takeIf { it.isNotBlank() }
                    ?.let { put(it, tab.value.orEmpty()) }
                // The map is serialized again so every page gets its own category string.
                toJson2()
            }
        }
        return VideoListFragment.newInstance(category, isVertical = false, layoutId = R.layout.item_media_long)
    }
}
