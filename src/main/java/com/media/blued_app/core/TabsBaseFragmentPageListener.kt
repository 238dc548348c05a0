package com.media.blued_app.core

import androidx.viewpager.widget.ViewPager
import com.media.blued_app.databinding.FragmentTabsBaseBinding

/** Keeps both tab strips of a TabsBaseFragment on the pager's page. */
class TabsBaseFragmentPageListener(private val binding: FragmentTabsBaseBinding) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        binding.homeTab.currentTab = position
        binding.homeTab2.currentTab = position
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
