package com.media.blued_app.ui.mine.child

import com.media.blued_app.databinding.ActivityHistoryBinding
import com.media.common.base.adapter.PagerAdapter
import com.media.common.base.core.BaseActivity

class BuyActivity : BaseActivity<ActivityHistoryBinding>() {

    val tabTitles: List<String>? by lazy {
        listOf(
            "全部",
            "喜欢",
            "视频",
        )
    }

    private val fragments by lazy {
        // Order must match tabTitles index by index; the empty filter goes with the first tab.
        listOf(
            BuyPostFragment.newInstance(""),
            BuyPostFragment.newInstance("posts"),
            BuyPostFragment.newInstance("video"),
        )
    }

    override fun initView() {
        setTitleText("我的购买")

        // Keeps every page alive offscreen, so switching tabs does not rebuild pages already
        // created.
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
