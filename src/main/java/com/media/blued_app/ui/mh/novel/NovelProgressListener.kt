/*
 * Seeks the bound player when the seek bar moves, turning the bar's seconds into milliseconds.
 */
package com.media.blued_app.ui.mh.novel

import com.zhenplay.customseekbar.app_kotlin.CustomSeekBar

class NovelProgressListener(private val activity: NovelPlayActivity) : CustomSeekBar.IProgressListener {
    override fun a(progress: Int) {
        activity.musicControl?.service?.mediaPlayer?.seekTo(progress*1000)
    }
}
