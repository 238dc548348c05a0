/*
 * Hosts a two-page pager of download screens, a CacheListFragment then an OfflineFragment, with
 * tab titles taken from the cache_tab string array.
 */
package com.media.blued_app.ui.cache

import androidx.fragment.app.Fragment

import com.media.blued_app.databinding.ActFragContainerBinding
import com.media.common.base.adapter.PagerAdapter
import com.media.common.base.core.BaseActivity

import net.bqmwdlcu.kkmhukqm.R

class CacheActivity : BaseActivity<ActFragContainerBinding>() {

    private val fragments by lazy {
        arrayListOf<Fragment>(
            CacheListFragment(),
            OfflineFragment(),
        )
    }

    override fun initView() {
        setTitleText("我的下载")
        binding.pager.adapter = PagerAdapter(fragments, this)
        // Titles are matched to pages by position, so the cache_tab array order must follow the
        // fragments list.
        binding.tabLayout.setViewPager(binding.pager, resources.getStringArray(R.array.cache_tab))
    }

    companion object {
        const val INITIAL_TAB = 0
    }
}
