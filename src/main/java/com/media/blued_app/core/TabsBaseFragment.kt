package com.media.blued_app.core

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.media.blued_app.databinding.FragmentTabsBaseBinding
import com.media.common.base.core.BaseFragment

abstract class TabsBaseFragment : BaseFragment<FragmentTabsBaseBinding>() {

    var tabIndex : Int = 0

    override fun initViews() {
        mBinding.apply {
            // With the limit set to the number of tabs, every tab page stays alive, so switching
            // tabs never destroys and recreates a tab fragment.
            fragmentTabs.offscreenPageLimit = getTabTitles().size
            fragmentTabs.adapter = ViewTabAdapter(childFragmentManager,getTabTitles(),getTabFragments())
            fragmentTabs.let {
                // Both tab bars are bound to the same pager, so either one can drive the page.
                homeTab.setViewPager(it)
                homeTab2.setViewPager(it)
                // keeps both tab bars on the selected page
                it.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {

                    }

                    override fun onPageSelected(position: Int) {
                        homeTab.currentTab = position
                        homeTab2.currentTab = position
                    }

                    override fun onPageScrollStateChanged(state: Int) {

                    }
                })
            }
        }

    }

    abstract fun getTabTitles():List<String>

    abstract fun getTabFragments():List<Fragment>


}
