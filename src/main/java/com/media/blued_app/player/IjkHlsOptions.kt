/*
 * Defines one fixed set of IJK options for HLS playback. The format options allow every segment
 * extension, list the protocols the demuxer may open, and turn on reconnects, a network timeout
 * and DNS-cache clearing. The player options turn off MediaCodec and OpenSL ES, and turn on frame
 * dropping, start on prepare and packet buffering. The list takes two paths: build gives option
 * models to the GSY manager, and apply writes them straight onto an IjkMediaPlayer.
 */
package com.media.blued_app.player

import androidx.annotation.Keep
import com.shuyu.gsyvideoplayer.model.VideoOptionModel
import tv.danmaku.ijk.media.player.IjkMediaPlayer

@Keep
object IjkHlsOptions {

    fun build(): ArrayList<VideoOptionModel> {
        // A new list is made on each call, so a caller can add to it without changing later
        // results. FFmpeg reads the timeout in microseconds, so 30_000_000 is 30 seconds.
        return arrayListOf(
            VideoOptionModel(
                IjkMediaPlayer.OPT_CATEGORY_FORMAT,
                "allowed_extensions",
                "ALL",
            ),
            VideoOptionModel(
                IjkMediaPlayer.OPT_CATEGORY_FORMAT,
                "protocol_whitelist",
                "crypto,file,http,https,tls,tcp,udp,rtp,rtmp,rtsp,async,cache," +
                    "concat,crypto+http,crypto+https,data,ijkhttphook,ijklivehook," +
                    "ijklongurl,ijksegment,ijktcphook,ijkurlhook,pipe",
            ),
            VideoOptionModel(
                IjkMediaPlayer.OPT_CATEGORY_FORMAT,
                "reconnect",
                1,
            ),
            VideoOptionModel(
                IjkMediaPlayer.OPT_CATEGORY_FORMAT,
                "timeout",
                30_000_000,
            ),
            VideoOptionModel(
                IjkMediaPlayer.OPT_CATEGORY_FORMAT,
                "http-detect-range-support",
                0,
            ),
            VideoOptionModel(
                IjkMediaPlayer.OPT_CATEGORY_FORMAT,
                "dns_cache_clear",
                1,
            ),
            VideoOptionModel(
                IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                "mediacodec",
                0,
            ),
            VideoOptionModel(
                IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                "mediacodec-hevc",
                0,
            ),
            VideoOptionModel(
                IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                "opensles",
                0,
            ),
            VideoOptionModel(
                IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                "framedrop",
                1,
            ),
            VideoOptionModel(
                IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                "start-on-prepared",
                1,
            ),
            VideoOptionModel(
                IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                "packet-buffering",
                1,
            ),
        )
    }

    /**
     * Builds a new list and sets each option on the given player in list order.
     */
    fun apply(ijkPlayer: IjkMediaPlayer) {
        build().forEach { option ->
            // Value type 0 marks an int-valued option.
            if (option.valueType == 0) {
                // Int options use the long overload of setOption, so valueInt is widened; every
                // other option is sent as its string.
                ijkPlayer.setOption(option.category, option.name, option.valueInt.toLong())
            } else {
                ijkPlayer.setOption(option.category, option.name, option.valueString)
            }
        }
    }
}
