/*
 * The contract that MusicControl implements, so clients can register completion and seek-complete
 * callbacks on the service's MediaPlayer.
 */
package com.media.blued_app.service

import android.media.MediaPlayer

interface IMusicPlayer {
    fun setOnCompletionListener(onCompletionListener: MediaPlayer.OnCompletionListener)
    fun setOnSeekCompleteListener(onSeekCompleteListener: MediaPlayer.OnSeekCompleteListener)
}
