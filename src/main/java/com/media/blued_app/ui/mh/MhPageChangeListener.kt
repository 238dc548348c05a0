/*
 * Keeps homeTab in step with the pager: only onPageSelected acts, copying the selected page index
 * into homeTab.currentTab, while both scroll callbacks do nothing.
 */
package com.media.blued_app.ui.mh

import androidx.viewpager.widget.ViewPager
import com.media.blued_app.databinding.FragmentPosts2Binding

class MhPageChangeListener(private val binding: FragmentPosts2Binding) :
    ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        binding.homeTab.currentTab = position
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

}
