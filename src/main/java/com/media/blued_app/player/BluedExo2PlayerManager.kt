/*
 * Extends the GSY Exo2 player manager so that, once the base class has built its player, the
 * ExoPlayer wrapper gets a renderers factory with decoder fallback and extension renderers
 * switched on, and with SoftPreferMediaCodecSelector choosing the codecs. That selector checks
 * ExoDecoderPolicy on each lookup.
 */
package com.media.blued_app.player

import android.content.Context
import android.os.Message
import androidx.annotation.Keep
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultRenderersFactory
import com.shuyu.gsyvideoplayer.cache.ICacheManager
import com.shuyu.gsyvideoplayer.model.VideoOptionModel
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.exo2.IjkExo2MediaPlayer

@Keep
@UnstableApi
class BluedExo2PlayerManager : Exo2PlayerManager() {

    override fun initVideoPlayer(
        context: Context,
        msg: Message,
        list: List<VideoOptionModel>?,
        manager: ICacheManager?
    ) {
        super.initVideoPlayer(context, msg, list, manager)

        // Returns without changing anything when the base init left no player or the player is not
        // the Exo2 wrapper.
        val mediaPlayer = mediaPlayer ?: return
        val exoPlayer = mediaPlayer as? IjkExo2MediaPlayer ?: return
        val renderersFactory = DefaultRenderersFactory(context.applicationContext).apply {
            setEnableDecoderFallback(true)
            setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
            setMediaCodecSelector(SoftPreferMediaCodecSelector)
        }
        exoPlayer.setRendererFactory(renderersFactory)
    }
}
