package com.media.blued_app.ui.mine.child

import com.media.blued_app.databinding.ActivityHistoryBinding
import com.media.common.base.adapter.PagerAdapter
import com.media.common.base.core.BaseActivity

class HistoryActivity : BaseActivity<ActivityHistoryBinding>() {

    val tabTitles: List<String>? by lazy {
        listOf(
            "视频",
            "帖子",
        )
    }

    private val fragments by lazy {
        // Page order must match tabTitles: videos first, then posts.
        listOf(
            HistoryVideoFragment(),
            HistoryPostFragment(),
        )
    }

    override fun initView() {
        setTitleText("观看历史")

        // Holds both pages offscreen so switching tabs keeps each list's loaded state.
        bodyBinding.vp.offscreenPageLimit = tabTitles!!.size
        bodyBinding.vp.adapter = PagerAdapter(fragments, this)

        // 关联TabLayout与ViewPager2
        bodyBinding.homeTab.setupWithViewPager(bodyBinding.vp, tabTitles)

        bodyBinding.homeTab.setCurrentTab(INITIAL_TAB)
    }

    companion object {
        private const val INITIAL_TAB = 0
    }
}
