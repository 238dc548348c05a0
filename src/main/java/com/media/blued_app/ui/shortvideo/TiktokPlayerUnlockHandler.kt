/*
 * Completes a drama line purchase for a Tiktok player fragment, where lineId names the bought line
 * in detail. Both modes clear buyInProgress, show a toast, refresh user info, mark the media item
 * and the matching line unlocked, sync the unlock state and reset the player views. Mode 0 also
 * reports an analytics event for short dramas, pauses the player and requests media for lineId.
 * Any other mode requests media with null.
 */
package com.media.blued_app.ui.shortvideo

import com.drarelia.analyticssdk.core.AnalyticsSdk
import com.drarelia.analyticssdk.entity.DramaStatusChangeEvent
import com.drarelia.analyticssdk.enums.DramaBehaviorEnum
import com.media.blued_app.databinding.FragmentTiktokPlayerBinding
import com.media.blued_app.entity.VideoDetail
import com.media.common.base.util.AnalyticsUtil
import com.media.common.base.util.ToastUtil

class TiktokPlayerUnlockHandler(
    private val fragment: TiktokPlayerFragment,
    private val detail: VideoDetail,
    private val lineId: String,
    private val captureMode: Int
) : (Any?) -> Any? {
    override fun invoke(param1: Any?) = when (captureMode) {
        0 -> {
            fragment.buyInProgress = false
            ToastUtil.toast("已解锁")
            fragment.refreshUserInfo()
            fragment.mediaItem.dramaIsUnlock = "y"
            // The first entry whose id matches lineId or that is selected gets marked, so a
            // selected entry listed before the matching one is marked instead.
            val link = detail.linkList?.firstOrNull { line ->
                line.id == lineId || line.isSelected
            }
            link?.isUnlock = "y"
            val link1 = detail.link
            // detail.link is marked on its own only when its id equals lineId.
            if (link1 != null && link1.id == lineId) {
                link1.isUnlock = "y"
            }
            fragment.syncDramaUnlockState()
            fragment.resetPlayerViews()
            val detailInfo = fragment.mediaItem.detailInfo
            // Only a detailInfo with position "short" is reported. The episode is looked up in
            // mediaItem.detailInfo rather than in detail, so it is found only if that list holds
            // an entry with lineId.
            if (detailInfo != null && detailInfo.position == "short") {
                val episodeIndex = (detailInfo.linkList ?: emptyList())
                    .indexOfFirst { line ->
                        line.id == lineId
                    }
                if (episodeIndex >= 0) {
                    // The event is only reported when a drama id is known
                    val logEpisodeID = detailInfo.id ?: fragment.mediaItem.id
                    if (logEpisodeID != null) {
                        val logEpisodeName = detailInfo.name ?: fragment.mediaItem.name ?: ""
                        // Episodes are 1-based: a line at index 4 is reported as episode 5 and
                        // passed in both episode arguments.
                        val logEpisode = episodeIndex + 1
                        val event = DramaStatusChangeEvent(
                            logEpisodeID,
                            logEpisodeName,
                            logEpisode,
                            "",
                            lineId,
                            logEpisode,
                            DramaBehaviorEnum.EP_UNLOCK
                        )
                        // applyAppVersion and flush2 wrap the track call and keep this order.
                        AnalyticsUtil.applyAppVersion()
                        AnalyticsSdk.getInstance().track(event)
                        AnalyticsUtil.flush2()
                    }
                }
            }
            (fragment.binding as FragmentTiktokPlayerBinding)
                .playerView
                .onVideoPause()
            (fragment.binding as FragmentTiktokPlayerBinding)
                .playerView.updatePlayButtonState(true)
            // An empty lineId becomes null, which is the same request the other mode makes.
            fragment.requestMediaInfo(lineId.takeIf { it.isNotEmpty() })
            Unit
        }

        else -> {
            fragment.buyInProgress = false
            ToastUtil.toast("已解锁")
            fragment.refreshUserInfo()
            fragment.mediaItem.dramaIsUnlock = "y"
            val link = detail.linkList?.firstOrNull { line ->
                line.id == lineId || line.isSelected
            }
            link?.isUnlock = "y"
            val link1 = detail.link
            if (link1 != null && link1.id == lineId) {
                link1.isUnlock = "y"
            }
            fragment.syncDramaUnlockState()
            fragment.resetPlayerViews()
            fragment.requestMediaInfo(null)
            Unit
        }
    }
}
