/*
 * Wraps the GSY IJK manager so that every player starts with the HLS options from IjkHlsOptions,
 * followed by any options the caller passed. The request headers are taken out of the model during
 * base init and put back afterwards.
 */
package com.media.blued_app.player

import android.content.Context
import android.os.Message
import androidx.annotation.Keep
import com.shuyu.gsyvideoplayer.cache.ICacheManager
import com.shuyu.gsyvideoplayer.model.GSYModel
import com.shuyu.gsyvideoplayer.model.VideoOptionModel
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import tv.danmaku.ijk.media.player.IjkMediaPlayer

@Keep
class BluedIjkPlayerManager : IjkPlayerManager() {

    override fun initVideoPlayer(
        context: Context,
        msg: Message,
        list: List<VideoOptionModel>?,
        manager: ICacheManager?
    ) {
        val gsyModel = msg.obj as? GSYModel
        val headers = gsyModel?.mapHeadData?.let { HashMap(it) }
        // The HLS defaults come first and the caller's options are appended, so a caller's option
        // with the same name is set after the default one.
        val mergedOptions = ArrayList<VideoOptionModel>(IjkHlsOptions.build())

        if (!list.isNullOrEmpty()) {
            mergedOptions.addAll(list)
        }

        // The headers were copied on the line above, so base init runs with an empty header map;
        // the finally block puts the copy back even if init throws.
        gsyModel?.mapHeadData?.clear()
        try {
            // After base init the same options are written straight onto the IjkMediaPlayer, so
            // they also hold on that path.
            super.initVideoPlayer(context, msg, mergedOptions, manager)
            (mediaPlayer as? IjkMediaPlayer)?.let(IjkHlsOptions::apply)
        } finally {
            // Restore the header data cleared before init.
            if (headers != null) {
                gsyModel?.mapHeadData?.putAll(headers)
            }
        }
    }
}
