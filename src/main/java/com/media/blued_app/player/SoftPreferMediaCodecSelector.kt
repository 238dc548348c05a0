/*
 * Gives ExoPlayer its decoder list from MediaCodecUtil. When ExoDecoderPolicy.preferSoftware is
 * set, it reorders the list so that software-only or unaccelerated decoders are tried before
 * hardware-accelerated ones. The flag is read on every lookup, so a change applies from the next
 * lookup on.
 */
package com.media.blued_app.player

import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil

@UnstableApi
object SoftPreferMediaCodecSelector : MediaCodecSelector {

    override fun getDecoderInfos(
        mimeType: String,
        requiresSecureDecoder: Boolean,
        requiresTunnelingDecoder: Boolean
    ): List<MediaCodecInfo> {
        val decoderInfos = MediaCodecUtil.getDecoderInfos(
            mimeType,
            requiresSecureDecoder,
            requiresTunnelingDecoder
        )

        if (!ExoDecoderPolicy.preferSoftware.get()) {
            return decoderInfos
        }

        // Hardware-accelerated decoders that are not software-only are moved after all others;
        // each group keeps its original relative order.
        val hardwareDecoders = mutableListOf<MediaCodecInfo>()
        val softwareDecoders = mutableListOf<MediaCodecInfo>()
        decoderInfos.forEach { info ->
            if (!info.softwareOnly && info.hardwareAccelerated) {
                hardwareDecoders.add(info)
            } else {
                softwareDecoders.add(info)
            }
        }

        // For example, [hwA, swB, hwC] becomes [swB, hwA, hwC].
        return softwareDecoders.plus(hardwareDecoders)
    }
}
