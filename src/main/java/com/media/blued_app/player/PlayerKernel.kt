/*
 * Switches the GSY video player between the IJK FFmpeg kernel and the Exo kernel through global
 * factory settings, and records the choice in usingIjk. switchToIjkFfmpeg sets the flag before it
 * touches the factories and clears it again if any step throws. restoreExo always resets the
 * decoder policy, the option list and the proxy, but swaps the factories back only when IJK was
 * active.
 */
package com.media.blued_app.player

import androidx.annotation.Keep
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager

@Keep
object PlayerKernel {

    @Volatile
    var usingIjk: Boolean = false
        private set

    fun switchToIjkFfmpeg(): Boolean {
        return try {
            usingIjk = true
            // Let FFmpeg do all decoding.
            GSYVideoType.disableMediaCodec()
            GSYVideoManager.instance().setOptionModelList(IjkHlsOptions.build())
            PlayerFactory.setPlayManager(BluedIjkPlayerManager::class.java)
            true
        } catch (_: Throwable) {
            usingIjk = false
            false
        }
    }

    fun restoreExo() {
        ExoDecoderPolicy.reset()
        GSYVideoManager.instance().setOptionModelList(null)
        HlsCleartextProxy.stop()
        if (!usingIjk) return
        usingIjk = false
        GSYVideoType.enableMediaCodec()
        PlayerFactory.setPlayManager(BluedExo2PlayerManager::class.java)
        CacheFactory.setCacheManager(ExoPlayerCacheManager::class.java)
    }

    fun playUrlForCurrentKernel(url: String, headers: Map<String, String>?): String {
        // In Exo mode, or with a blank URL, the URL is returned unchanged; in IJK mode it goes
        // through HlsCleartextProxy, and the original URL is returned if that call throws.
        if (!usingIjk || url.isBlank()) return url
        return try {
            HlsCleartextProxy.play(url, headers)
        } catch (_: Throwable) {
            url
        }
    }
}
