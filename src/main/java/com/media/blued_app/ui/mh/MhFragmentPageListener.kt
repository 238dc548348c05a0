package com.media.blued_app.ui.mh

import androidx.viewpager.widget.ViewPager
import com.media.blued_app.databinding.FragmentPosts2Binding

/** Keeps the comics/novels tab strip on the pager's page. */
class MhFragmentPageListener(private val binding: FragmentPosts2Binding) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        binding.homeTab.currentTab = position
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
