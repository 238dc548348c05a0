/*
 * Routes results from balance loads, purchase requests, player events and clicks back into
 * VideoDetailActivity, with one branch per integer fixed at construction. The argument's type
 * depends on the branch (UserInfo, Throwable, Long, VideoLine, View, Boolean or Int) and is cast
 * unchecked, so a mismatched pair throws ClassCastException. Branches 0 and 1 settle the coin
 * request queued while the balance loaded, and branch 4 starts a balance refresh that lands in
 * branch 11. Branch 1 returns true, branch 5 returns whether it handled the error, and the rest
 * return Unit.
 */
package com.media.blued_app.ui.play

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.amazonaws.regions.a_2
import com.media.blued_app.GlobalData
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.ui.shortvideo.CoinBalanceFlow
import com.media.blued_app.entity.VideoLine
import com.media.blued_app.ui.mine.VipActivity
import com.media.blued_app.widget.FullPlayerView
import com.media.common.base.ext.lifecycle
import com.media.common.base.net.ApiException
import com.media.common.base.util.ToastUtil
import kotlinx.coroutines.launch
import net.media.app.R

/**
 * Callbacks used by [VideoDetailActivity], selected by [branch].
 */
class VideoDetailCallback(
    private val activity: VideoDetailActivity,
    private val branch: Int,
) : (Any?) -> Any? {

    /** The switch-line dialog's pick, by the line's name: plays that line (branch 3). */
    fun onSwitchLine(name: String) {
        // Unknown names are ignored; with duplicate names the first matching line is played.
        activity.binding.playerView.lineList.firstOrNull { it.name == name }?.let { invoke(it) }
    }

    override fun invoke(dataObj: Any?): Any? = when (branch) {
        0 -> { // balance loaded
            val data = dataObj as UserInfo
            GlobalData.userInfo = data
            activity.balance = data.balance
            activity.isBalanceLoading = false
            val pendingDetail = activity.pendingDetail
            if (pendingDetail != null) {
                val pendingIntent = activity.pendingIntent ?: VideoDetailActivity.CoinIntent.BUY
                // The queued request is cleared before it is handled, so it is processed only
                // once.
                activity.pendingDetail = null
                activity.pendingIntent = null
                activity.handleCoinIntent(pendingDetail, data.balance, pendingIntent)
            }
            Unit
        }

        1 -> { // balance load failed
            dataObj as Throwable
            activity.apply {
                isBalanceLoading = false
                // A queued coin request is dropped rather than retried, and the toast shows only
                // when one was queued.
                pendingDetail?.let {
                    pendingDetail = null
                    pendingIntent = null
                    ToastUtil.toast("金币余额获取失败")
                }
            }
            true
        }

        2 -> {
            val currentMs = dataObj as Long
            // The stored position moves only in jumps over 30 seconds: with watchedMillis at
            // 10000, a tick at 35000 stores nothing, while one at 45000 stores 45000.
            if (currentMs - activity.watchedMillis > 30_000L) {
                activity.watchedMillis = currentMs
            }
            // The history coroutine is launched once; this branch never clears the job, so later
            // ticks launch nothing.
            if (activity.historyJob == null) {
                activity.historyJob = activity.lifecycleScope.launch {
                    initPlayerCoroutine(activity)
                }
            }
            Unit
        }

        3 -> {
            val line = dataObj as VideoLine
            // Uses currentPlayer when it is a FullPlayerView, otherwise the player view from the
            // layout.
            val player = activity.binding.playerView.currentPlayer as? FullPlayerView
                ?: activity.binding.playerView
            player.switchToLine(line)
            Unit
        }

        4 -> { // purchase succeeded
            activity.isPaywallLocked = false
            ToastUtil.successToast("已解锁")
            // Reloads the balance after spending coins; the result goes to branch 11, which
            // updates the balance without touching queued requests.
            CoinBalanceFlow(a_2.t(HashMap<String, Any>(), "user/info"))
                .lifecycle(activity, { VideoDetailCallback(activity, 11).invoke(it) })
            activity.isPurchased = true
            activity.isPaywallShown = false
            val player = activity.binding.playerView.currentPlayer as? FullPlayerView
                ?: activity.binding.playerView
            player.unlockPlayback()
            activity.hidePaywall()
            Unit
        }

        5 -> { // purchase failed; true when the error was handled here
            val error = dataObj as Throwable
            activity.isPaywallLocked = false
            // Only ApiException is handled here, as too few coins; any other error returns false
            // and is left unhandled by this branch.
            if (error is ApiException) {
                activity.unlockDialog.dismiss()
                activity.showRechargeDialog("金币不足")
                true
            } else {
                false
            }
        }

        6 -> {
            dataObj as View
            activity.orientationUtils.setIsLand(0)
            activity.orientationUtils.resolveByClick()
            activity.binding.playerView.startWindowFullscreen(activity, true, true)
            Unit
        }

        7 -> {
            val isPlay = dataObj as Boolean
            if (isPlay && activity.binding.playerView.isIfCurrentIsFullscreen) {
                activity.binding.playerView.onBackFullscreen()
            }
            if (isPlay) activity.binding.playerView.onTrialEnded()
            Unit
        }

        8 -> {
            dataObj as View
            VipActivity.start(activity)
            Unit
        }

        9 -> {
            dataObj as View
            VipActivity.start(activity)
            Unit
        }

        10 -> {
            val i = dataObj as Int
            activity.binding.timeAd.text = activity.getString(R.string.time_remain1, i)
            Unit
        }

        11 -> {
            val data = dataObj as UserInfo
            GlobalData.userInfo = data
            activity.balance = data.balance
            Unit
        }

        12 -> {
            dataObj as View
            activity.binding.movieAd.visibility = View.GONE
            // These are the same steps VideoDetailTask branch 2 runs directly when adJump is true.
            activity.binding.playerView.setStartAfterPrepared(true)
            activity.binding.playerView.startPlayLogic()
            Unit
        }

        13 -> {
            dataObj as View
            activity.showSwitchLineDialog()
            Unit
        }

        else -> {
            dataObj as View
            // The default branch acts as back: it leaves fullscreen if shown, else closes the
            // screen. Any unlisted branch number lands here and expects a View.
            if (activity.binding.playerView.isIfCurrentIsFullscreen) {
                activity.binding.playerView.onBackFullscreen()
            } else {
                activity.finish()
            }
            Unit
        }
    }
}
