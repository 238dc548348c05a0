// Stand-in for GSYVideoPlayer's exo2 module ExoPlayerCacheManager (not served here): plays remote media through
// media3's disk cache (SimpleCache) in the given folder, or in the app's cache folder.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.net.Uri;

import com.shuyu.gsyvideoplayer.cache.ICacheManager;

import java.io.File;
import java.util.Map;

import tv.danmaku.ijk.media.player.AbstractMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;

public class ExoPlayerCacheManager implements ICacheManager {
    @Override
    public void doCacheLogic(Context context, IMediaPlayer mediaPlayer, String url, Map<String, String> header, File cachePath) {
        if (mediaPlayer instanceof AbstractMediaPlayer) {
            ((AbstractMediaPlayer) mediaPlayer).setCacheDir(cachePath != null ? cachePath : new File(context.getCacheDir(), "exo"));
        }
        mediaPlayer.setDataSource(context, Uri.parse(url), header);
    }

    @Override
    public void release() {
    }
}
