/*
 * Acts as a click listener in function form. In mode 0 it opens detail dialog 1, but only while
 * the player is playing. In any other mode it pauses a playing video, tagging the pause
 * "video_share", and then always opens the share screen.
 */
package com.media.blued_app.ui.shortvideo

import android.view.View
import com.media.blued_app.databinding.FragmentTiktokPlayerBinding
import com.media.blued_app.ui.mine.ShareActivity

/**
 * 播放页点击 handler：mode=0 播放中时打开详情弹窗，其它 mode 暂停播放后打开分享页。
 */
class TiktokPlayerClickHandler(
    private val binding: FragmentTiktokPlayerBinding,
    private val fragment: TiktokPlayerFragment,
    private val mode: Int
) : (View) -> Unit {
    override fun invoke(v: View) {
        if (mode == 0) {
            // 播放中才打开详情弹窗
            if (binding.playerView.isPlaying()) {
                fragment.showDetailDialog(1)
            }
        } else {
            // 播放中先暂停，再打开分享页
            if (binding.playerView.isPlaying()) {
                binding.playerView.pause("video_share")
            }
            ShareActivity.start(fragment.requireActivity())
        }
    }
}
