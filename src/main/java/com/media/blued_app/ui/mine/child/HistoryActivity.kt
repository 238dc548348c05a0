package com.media.blued_app.ui.mine.child

import androidx.fragment.app.Fragment
import com.media.blued_app.databinding.ActivityHistoryBinding
import com.media.blued_app.ui.mh.novel.NovelLazyFactory
import com.media.common.base.adapter.PagerAdapter
import com.media.common.base.core.BaseActivity

class HistoryActivity : BaseActivity<ActivityHistoryBinding>() {

    // The history tabs and their pages, paired by position.
    @Suppress("UNCHECKED_CAST")
    val tabTitles: List<String>? by lazy { NovelLazyFactory(8)() as List<String> }

    @Suppress("UNCHECKED_CAST")
    private val fragments by lazy { NovelLazyFactory(9)() as List<Fragment> }

    override fun initView() {
        setTitleText("观看历史")

        // Holds every page offscreen so switching tabs keeps each list's loaded state.
        binding.vp.offscreenPageLimit = tabTitles!!.size
        binding.vp.adapter = PagerAdapter(fragments, this)

        // 关联TabLayout与ViewPager2
        binding.homeTab.setupWithViewPager(binding.vp, tabTitles)

        binding.homeTab.setCurrentTab(INITIAL_TAB)
    }

    companion object {
        private const val INITIAL_TAB = 0
    }
}
