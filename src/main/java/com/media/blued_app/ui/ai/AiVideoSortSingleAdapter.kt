/*
 * A pager adapter with exactly one page, which is a horizontal video list for the fragment's
 * categoryValue as given, laid out with item_media_long.
 */
package com.media.blued_app.ui.ai

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.media.blued_app.ui.common.VideoListFragment

import net.media.app.R

class AiVideoSortSingleAdapter(val fragment: AiVideoSortFragment) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 1
    override fun createFragment(position: Int): Fragment {
        // The category string is passed through unchanged, unlike the multi-tab adapter, which
        // merges tab values into it.
        return VideoListFragment.newInstance(fragment.categoryValue, isVertical = false, layoutId = R.layout.item_media_long)
    }
}
