package com.media.blued_app.ui.rank

import androidx.core.os.bundleOf
import com.amazonaws.regions.a_2
import com.media.blued_app.databinding.ActivityRankBinding
import com.media.blued_app.entity.RankFilter
import com.media.common.base.adapter.PagerAdapter
import com.media.common.base.core.BaseActivity
import com.media.common.base.ext.lifecycle
import java.util.ArrayList
import java.util.HashMap

/**
 * 排行榜
 */
class RankActivity : BaseActivity<ActivityRankBinding>() {
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    override fun initView() {
        setTitleText("排行榜")
        loadRankings()
    }

    /**
     * Requests movie/rankingFilter with an empty parameter map and shows the decoded RankFilter
     * through showFilters.
     */
    fun loadRankings() {
        RankFilterFlow(a_2.t(HashMap(), "movie/rankingFilter"))
            .lifecycle(this@RankActivity, { showFilters(it as RankFilter) })
    }

    /** One RankFragment per type tab; each gets every time range as its own tabs. */
    private fun showFilters(filter: RankFilter) {
        val types = filter.typeItems.orEmpty()
        val fragments = types.map { type ->
            RankFragment().apply {
                arguments = bundleOf("list" to ArrayList(filter.timeItems.orEmpty()), "type" to (type.value ?: ""))
            }
        }
        binding.vp.adapter = PagerAdapter(fragments, supportFragmentManager, lifecycle)
        binding.homeTab.setupWithViewPager(binding.vp, types.map { it.name })
    }
}
