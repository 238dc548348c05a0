package com.media.blued_app.ui.rank

import com.amazonaws.regions.a_2
import com.media.blued_app.databinding.ActivityRankBinding
import com.media.blued_app.ui.mine.child.SwitchLambda
import com.media.common.base.core.BaseActivity
import com.media.common.base.ext.lifecycle
import java.util.HashMap

/**
 * 排行榜
 */
class RankActivity : BaseActivity<ActivityRankBinding>() {
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    override fun initView() {
        setPageTitle("排行榜")
        loadRankings()
    }

    /**
     * Requests movie/rankingFilter with an empty parameter map and passes the decoded RankFilter
     * on through SwitchLambda.
     */
    override fun loadRankings() {
        lifecycle(
            RankFilterFlow(a_2.t(HashMap(), "movie/rankingFilter")),
            this@RankActivity,
            SwitchLambda(this, 9)
        )
    }
}
