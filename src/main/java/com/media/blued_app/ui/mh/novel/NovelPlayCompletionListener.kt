package com.media.blued_app.ui.mh.novel

import android.media.MediaPlayer
import com.drarelia.analyticssdk.enums.ReadBehaviorEnum

class NovelPlayCompletionListener(
    private val activity: NovelPlayActivity,
    private val kind: Int
): MediaPlayer.OnCompletionListener {
    override fun onCompletion(p1: MediaPlayer?) {
        when(kind){
            0->{
                // COMPLETE is reported only when the last chapter finishes. The completeTracked flag keeps
                // it to once per activity, even if playback ends again.
                if (!activity.completeTracked && activity.chapters.isNotEmpty() && activity.chapterIndex == activity.chapters.size - 1) {
                    activity.trackRead(ReadBehaviorEnum.COMPLETE)
                    activity.completeTracked = true
                }
            }
            else->{
                // This has the same rule as kind 0, for playback started by a chapter switch.
                if (!activity.completeTracked && activity.chapters.isNotEmpty() && activity.chapterIndex == activity.chapters.size - 1) {
                    activity.trackRead(ReadBehaviorEnum.COMPLETE)
                    activity.completeTracked = true
                }
            }
        }
    }
}
