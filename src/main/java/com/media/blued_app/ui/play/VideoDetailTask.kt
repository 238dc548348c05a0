/*
 * Wraps four steps of the video detail screen as no-argument functions keyed by branch: scheduling
 * the trial paywall, showing it, setting up the ad-skip label and sending a buy request. The buy
 * step sets isPaywallLocked before the request, and VideoDetailCallback branches 4 and 5 clear it,
 * so taps while a request is pending do nothing.
 */
package com.media.blued_app.ui.play

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.amazonaws.regions.a_2
import com.media.blued_app.entity.VideoDetail
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.common.base.ext.lifecycle
import kotlinx.coroutines.launch

internal class VideoDetailTask(
    private val activity: VideoDetailActivity,
    private val detail: VideoDetail,
    private val branch: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (branch) {
            0 -> {
                // 安排试看付款页
                if (!activity.isPaywallShown) {
                    // Resets the watched time and cancels any earlier timer, so at most one
                    // scheduler job is kept.
                    activity.watchedMillis = 0
                    activity.paywallJob?.cancel()
                    activity.paywallJob = activity.lifecycleScope.launch {
                        scheduleTrialPaywall(activity, detail)
                    }
                }
                Unit
            }
            1 -> {
                activity.showPaywall(detail, true)
                Unit
            }
            2 -> {
                activity.binding.timeAd.text = "跳过广告"
                // When adJump is false the label waits for a tap handled by callback branch 12;
                // when true the ad is hidden and playback starts at once.
                if (!detail.adJump) {
                    activity.binding.timeAd.setDefaultDebounceClick { VideoDetailCallback(activity, 12).invoke(it) }
                } else {
                    activity.binding.movieAd.visibility = View.GONE
                    activity.binding.playerView.setStartAfterPrepared(true)
                    activity.binding.playerView.startPlayLogic()
                }
                Unit
            }
            else -> {
                // 购买解锁
                if (!activity.isPaywallLocked) {
                    activity.isPaywallLocked = true
                    // The id falls back to the activity's videoId; link_id comes from the selected
                    // line and is dropped by the loop below when no line is chosen.
                    val pairs = arrayOf(
                        "id" to (detail.id ?: activity.videoId.value),
                        "link_id" to activity.viewModel.commentResult.value?.id,
                    )
                    // 只提交非空参数
                    val map = HashMap<String, Any>()
                    for ((key, value) in pairs) {
                        if (value != null) {
                            map[key] = value
                        }
                    }
                    a_2.t(map, "movie/doBuy")
                        .lifecycle(activity, { VideoDetailCallback(activity, 4).invoke(it) },
                            errorCallback = { VideoDetailCallback(activity, 5).invoke(it) as Boolean })
                }
                Unit
            }
        }
    }
}
