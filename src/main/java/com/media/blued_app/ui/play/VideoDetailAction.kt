/*
 * Packs two deferred actions for the video detail screen into one no-argument function, picked by
 * the constructor used: one reacts to a playback policy mode, the other reopens the same video on
 * the next link. Each constructor stores a branch number and an untyped state that invoke casts
 * back, so the two must stay paired. invoke returns Unit on every path.
 */
package com.media.blued_app.ui.play

import com.media.blued_app.entity.VideoDetail
import com.media.blued_app.ui.mine.VipActivity
import com.media.blued_app.utils.VideoPlaybackPolicy
import com.media.common.base.util.ToastUtil

internal class VideoDetailAction : () -> Any? {
    private val activity: VideoDetailActivity
    private val detail: VideoDetail
    private val state: Any
    /**
     * 0 when built from a mode, 1 when built from a view model; any nonzero value takes the view
     * model path.
     */
    private val branch: Int

    constructor(mode: VideoPlaybackPolicy.Mode, activity: VideoDetailActivity, detail: VideoDetail) {
        branch = 0
        state = mode
        this.activity = activity
        this.detail = detail
    }

    constructor(viewModel: VideoViewModel, detail: VideoDetail, activity: VideoDetailActivity) {
        branch = 1
        state = viewModel
        this.detail = detail
        this.activity = activity
    }

    override fun invoke(): Any? {
        when (branch) {
            0 -> {
                when (state as VideoPlaybackPolicy.Mode) {
                    VideoPlaybackPolicy.Mode.COIN_TRIAL -> {
                        // Does nothing while a buy request holds isPaywallLocked or while a
                        // coin_unlock fragment is already attached, so repeated triggers don't
                        // stack.
                        if (!activity.isPaywallLocked && activity.supportFragmentManager.findFragmentByTag("coin_unlock") == null) {
                            activity.dispatchCoinIntent(detail, VideoDetailActivity.CoinIntent.BUY)
                        }
                    }
                    VideoPlaybackPolicy.Mode.VIP_TRIAL -> {
                        ToastUtil.toast("邀请好友送会员  开通会员免费看")
                        VipActivity.start(activity)
                    }
                    else -> {}
                }
            }
            else -> {
                // 打开下一条链接对应的视频
                val line = (state as VideoViewModel).commentResult.value
                if (line != null) {
                    val linkList = detail.linkList
                    if (linkList != null) {
                        // indexOf gives -1 when the current line isn't in the list, so nextIndex
                        // becomes 0 and the first link opens; with three links and the current one
                        // at index 2, nextIndex is 3 and nothing happens.
                        val nextIndex = linkList.indexOf(line) + 1
                        if (nextIndex < linkList.size) {
                            val id = linkList[nextIndex].id
                            activity.finish()
                            // The same video opens on the next line. Throws if that link has no id.
                            VideoDetailActivity.start(activity, detail.id ?: activity.videoId.value, id!!)
                        }
                    }
                }
            }
        }
        return Unit
    }
}
