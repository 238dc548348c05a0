/*
 * Player callback for one short-video page. On prepare, it pauses playback if the fragment is
 * below STARTED and applies the parent TiktokFragment's play speed. On auto-completion, it reports
 * watch progress to the server. It then either posts a runnable for short-position items or, for
 * non-FULL playback modes, moves on to the next episode.
 */
package com.media.blued_app.ui.shortvideo

import androidx.lifecycle.Lifecycle
import com.media.blued_app.databinding.FragmentTiktokPlayerBinding
import com.media.blued_app.utils.VideoPlaybackPolicy
import com.media.blued_app.widget.ShortVideoPlayer
import com.media.common.base.ext.lifecycle
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

internal class BindVideoDetailCallBack(
    private val fragment: TiktokPlayerFragment,
    private val binding: FragmentTiktokPlayerBinding,
) : GSYSampleCallBack() {

    override fun onPrepared(url: String?, vararg objects: Any?) {
        super.onPrepared(url, *objects)
        // Pause right away when the page is no longer at least started.
        if (!fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            binding.playerView.onVideoPause()
        }
        // Carry the parent page's play speed onto the newly prepared player.
        (fragment.parentFragment as? TiktokFragment)?.pageScale?.let {
            // A speed of 1 is left alone, so only a changed rate is applied; for example, a
            // pageScale of 1.5 sets 1.5x.
            if (it != 1f) binding.playerView.setPlaySpeed(it)
        }
    }

    override fun onAutoComplete(url: String?, vararg objects: Any?) {
        super.onAutoComplete(url, *objects)
        // The callback is expected to pass the reporting ShortVideoPlayer as its second argument.
        val player = objects[1] as ShortVideoPlayer

        //保存播歌进度
        val currentPosition = player.gsyVideoManager.currentPosition
        if (currentPosition > 0) {
            fragment.mediaItem.detailInfo?.let { info ->
                info.links?.firstOrNull()?.let {
                    // 只提交非空的参数
                    val params = HashMap<String, Any>()
                    arrayOf(
                        "id" to fragment.mediaItem.id,
                        "time" to (currentPosition / 1000).toString(),
                        "link_id" to it.id
                    ).forEach { (key, value) ->
                        if (value != null) params[key] = value
                    }
                    // The request is collected through the fragment's lifecycle extension with an
                    // empty handler, so its result is ignored here.
                    AddHistoryFlow(com.amazonaws.regions.a_2.t(params, "movie/doHistory"))
                        .lifecycle(fragment, { _ -> })
                }
            }
        }
        // Short-position items stop here, so the trial and drama checks below never run for them;
        // the runnable runs after this callback returns.
        if (fragment.mediaItem.detailInfo?.position == "short") {
            fragment.binding.root.post(
                androidx.constraintlayout.motion.widget.DispatchRunnable(21, fragment, fragment.mediaItem.detailInfo)
            )
            return
        }

        // 免费试看结束时不处理
        if (player.trialEnded) return

        val detail = fragment.mediaItem.detailInfo
        // detail 未加载完成时不处理
        val isDrama = detail != null && detail.playbackMode() != VideoPlaybackPolicy.Mode.FULL
        // A null detail or FULL mode leaves playback ended; any other mode advances sequentially.
        if (isDrama) {
            fragment.handleShortDramaTxtTypeClick(isSequential = true)
        }
    }

    override fun onComplete(url: String?, vararg objects: Any?) {
        super.onComplete(url, *objects)
        val player = objects[1] as ShortVideoPlayer
    }
}
