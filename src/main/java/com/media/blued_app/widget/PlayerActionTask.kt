/*
 * Runs one player action picked by the action code: 0 hides the guide on a FullPlayerView and
 * clears GlobalData.isFirstGuide, 1 restarts a FullPlayerView, and any other code restarts a
 * ShortVideoPlayer; each cast fails if the player is another type.
 */
package com.media.blued_app.widget

import android.view.View
import com.media.blued_app.GlobalData
import com.media.blued_app.analytics.TrackGSYVideoPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PlayerActionTask(val player: TrackGSYVideoPlayer, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                // Hide the guide
                (player as FullPlayerView).guideLayout.visibility = View.GONE

                // The flag is written in an IO coroutine, so run() does not wait for the write.
                GlobalScope.launch(Dispatchers.IO) {
                    GlobalData.isFirstGuide = false
                }
            }
            1 -> {
                (player as FullPlayerView).resetToStart()
            }
            else -> {
                ShortVideoPlayer.resetToStart(player as ShortVideoPlayer)
            }
        }
    }
}
