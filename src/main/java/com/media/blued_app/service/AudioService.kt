/*
 * A bound service that owns one MediaPlayer for its whole life: the player is created in onCreate,
 * then stopped if playing, released and set to null in onDestroy. Clients get the MusicControl
 * binder from onBind and drive the player through it. Each call does nothing once the player is
 * null.
 */
package com.media.blued_app.service

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.Binder
import android.os.IBinder
import audioplayer.AudioErrorListener
import audioplayer.AudioPreparedListener

class AudioService : Service() {

    var mediaPlayer: MediaPlayer? = null
    val musicControl = MusicControl()

    override fun onBind(intent: Intent): IBinder {
        return musicControl
    }

    inner class MusicControl : Binder(), IMusicPlayer {

        /** The service this binder belongs to. */
        val service: AudioService get() = this@AudioService

        /**
         * prepare is synchronous, so this call blocks until the source is ready or prepare throws.
         * The callbacks are wrapped in AudioPreparedListener and AudioErrorListener before they
         * are registered.
         */
        fun prepareSource(path: String, listener: () -> Unit, errorListener: () -> Unit) {
            mediaPlayer?.apply {
                setDataSource(path)
                prepare()
                setLooping(false)
                setOnPreparedListener(AudioPreparedListener(this, listener))
                setOnErrorListener(AudioErrorListener(errorListener))
            }
        }

        /**
         * Returns 0 after the service is destroyed and the player is null.
         */
        fun getDuration(): Int {
            return mediaPlayer?.duration ?: 0
        }

        override fun setOnCompletionListener(onCompletionListener: MediaPlayer.OnCompletionListener) {
            mediaPlayer?.setOnCompletionListener(onCompletionListener)
        }

        override fun setOnSeekCompleteListener(onSeekCompleteListener: MediaPlayer.OnSeekCompleteListener) {
            mediaPlayer?.setOnSeekCompleteListener(onSeekCompleteListener)
        }
    }

    override fun onCreate() {
        super.onCreate()
        mediaPlayer = MediaPlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.apply {
            if (isPlaying) {
                stop()
            }
            release()
        }
        mediaPlayer = null
    }
}
