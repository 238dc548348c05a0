// Stand-in for GSYVideoPlayer's ProxyCacheManager (not served here; the real one caches through a local HTTP proxy).
// Remote media is cached on disk by media3 (AbstractMediaPlayer) in the given folder or the app's "video-cache".
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.Map;

import tv.danmaku.ijk.media.player.AbstractMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;

public class ProxyCacheManager implements ICacheManager {
    @Override
    public void doCacheLogic(Context context, IMediaPlayer mediaPlayer, String url, Map<String, String> header, File cachePath) {
        if (mediaPlayer instanceof AbstractMediaPlayer) {
            ((AbstractMediaPlayer) mediaPlayer).setCacheDir(cachePath != null ? cachePath : new File(context.getCacheDir(), "video-cache"));
        }
        mediaPlayer.setDataSource(context, Uri.parse(url), header);
    }

    @Override
    public void release() {
    }
}
