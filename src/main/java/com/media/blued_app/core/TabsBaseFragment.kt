package com.media.blued_app.core

import androidx.fragment.app.Fragment
import com.media.blued_app.adapter.FragmentPagerAdapter
import com.media.blued_app.databinding.FragmentTabsBaseBinding
import com.media.common.base.core.BaseFragment

abstract class TabsBaseFragment : BaseFragment<FragmentTabsBaseBinding>() {

    var tabIndex : Int = 0

    override fun initViews() {
        binding.apply {
            // With the limit set to the number of tabs, every tab page stays alive, so switching
            // tabs never destroys and recreates a tab fragment.
            pager.offscreenPageLimit = getTabTitles().size
            pager.adapter = FragmentPagerAdapter(childFragmentManager, getTabFragments(), getTabTitles())
            pager.let {
                // Both tab bars are bound to the same pager, so either one can drive the page.
                homeTab.setViewPager(it)
                homeTab2.setViewPager(it)
                // keeps both tab bars on the selected page
                it.addOnPageChangeListener(TabsBaseFragmentPageListener(this))
            }
        }

    }

    abstract fun getTabTitles():List<String>

    abstract fun getTabFragments():List<Fragment>


}
