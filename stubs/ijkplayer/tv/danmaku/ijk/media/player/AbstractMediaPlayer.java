// Stand-in for ijkplayer's AbstractMediaPlayer (not served here): the listener plumbing of ijkplayer's players,
// with the playback itself handed to media3's ExoPlayer (the native ijkplayer can't be had). ExoPlayer's states are
// reported the ijkplayer way: prepared, buffering start/end (701/702), seek complete, completion and errors.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.view.Surface;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractMediaPlayer implements IMediaPlayer {
    private static final long CACHE_BYTES = 512L * 1024 * 1024;
    /** media3 allows one SimpleCache per folder, so they are shared by folder. */
    private static final Map<String, SimpleCache> CACHES = new HashMap<>();

    protected RenderersFactory renderersFactory;
    private ExoPlayer player;
    private Context context;
    private Uri uri;
    private Map<String, String> headers = new HashMap<>();
    private File cacheDir;
    private Surface surface;
    private boolean looping;
    private float speed = 1f;
    private float volume = 1f;
    private boolean prepared;
    private boolean seeking;
    private boolean buffering;
    private int videoWidth;
    private int videoHeight;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;

    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            if (state == Player.STATE_READY || state == Player.STATE_ENDED) {
                if (!prepared) {
                    prepared = true;
                    if (onPreparedListener != null) onPreparedListener.onPrepared(AbstractMediaPlayer.this);
                }
                if (buffering) {
                    buffering = false;
                    info(MEDIA_INFO_BUFFERING_END, 0);
                }
                if (seeking) {
                    seeking = false;
                    if (onSeekCompleteListener != null) onSeekCompleteListener.onSeekComplete(AbstractMediaPlayer.this);
                }
                if (state == Player.STATE_ENDED && onCompletionListener != null) {
                    onCompletionListener.onCompletion(AbstractMediaPlayer.this);
                }
            } else if (state == Player.STATE_BUFFERING && prepared && !seeking && !buffering) {
                // A seek masks the state as buffering too; only a stall counts as buffering.
                buffering = true;
                info(MEDIA_INFO_BUFFERING_START, 0);
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            if (onErrorListener != null) onErrorListener.onError(AbstractMediaPlayer.this, MEDIA_ERROR_UNKNOWN, error.errorCode);
        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            videoWidth = videoSize.width;
            videoHeight = videoSize.height;
            if (onVideoSizeChangedListener != null) {
                onVideoSizeChangedListener.onVideoSizeChanged(AbstractMediaPlayer.this, videoWidth, videoHeight);
            }
        }

        @Override
        public void onRenderedFirstFrame() {
            info(MEDIA_INFO_VIDEO_RENDERING_START, 0);
        }
    };

    private void info(int what, int extra) {
        if (onInfoListener != null) onInfoListener.onInfo(this, what, extra);
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) {
        this.context = context.getApplicationContext();
        this.uri = uri;
        this.headers = new HashMap<>();
        if (headers == null) return;
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if (header.getKey() != null && header.getValue() != null) this.headers.put(header.getKey(), header.getValue());
        }
    }

    /** Remote (http/https) media is then read through a disk cache in that folder. */
    public void setCacheDir(File dir) {
        cacheDir = dir;
    }

    private static synchronized SimpleCache cache(Context context, File dir) {
        SimpleCache cache = CACHES.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new SimpleCache(dir, new LeastRecentlyUsedCacheEvictor(CACHE_BYTES), new StandaloneDatabaseProvider(context));
            CACHES.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    /** Builds the ExoPlayer here, so that a renderers factory set after setDataSource still applies. */
    @Override
    public void prepareAsync() {
        releasePlayer();
        DataSource.Factory upstream = new DefaultDataSource.Factory(context,
                new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true).setDefaultRequestProperties(headers));
        String scheme = uri.getScheme();
        if (cacheDir != null && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
            upstream = new CacheDataSource.Factory().setCache(cache(context, cacheDir))
                    .setUpstreamDataSourceFactory(upstream).setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
        }
        ExoPlayer.Builder builder = new ExoPlayer.Builder(context).setLooper(Looper.getMainLooper())
                .setMediaSourceFactory(new DefaultMediaSourceFactory(upstream));
        if (renderersFactory != null) builder.setRenderersFactory(renderersFactory);
        player = builder.build();
        player.addListener(playerListener);
        player.setRepeatMode(looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        player.setPlaybackParameters(new PlaybackParameters(speed));
        player.setVolume(volume);
        if (surface != null) player.setVideoSurface(surface);
        player.setMediaItem(MediaItem.fromUri(uri));
        player.setPlayWhenReady(false);
        player.prepare();
    }

    @Override
    public void start() {
        if (player != null) player.play();
    }

    @Override
    public void pause() {
        if (player != null) player.pause();
    }

    @Override
    public void stop() {
        if (player != null) player.stop();
    }

    @Override
    public void seekTo(long msec) {
        if (player == null) return;
        seeking = true;
        player.seekTo(msec);
    }

    private void releasePlayer() {
        if (player != null) {
            player.removeListener(playerListener);
            player.release();
            player = null;
        }
        prepared = false;
        seeking = false;
        buffering = false;
    }

    @Override
    public void release() {
        releasePlayer();
        onPreparedListener = null;
        onCompletionListener = null;
        onSeekCompleteListener = null;
        onVideoSizeChangedListener = null;
        onErrorListener = null;
        onInfoListener = null;
    }

    @Override
    public boolean isPlaying() {
        if (player == null || !player.getPlayWhenReady()) return false;
        int state = player.getPlaybackState();
        return state == Player.STATE_READY || state == Player.STATE_BUFFERING;
    }

    @Override
    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        if (player == null) return 0;
        long duration = player.getDuration();
        return duration == C.TIME_UNSET ? 0 : duration;
    }

    @Override
    public int getBufferedPercentage() {
        return player == null ? 0 : player.getBufferedPercentage();
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
        if (player == null) return;
        if (surface != null) player.setVideoSurface(surface);
        else player.clearVideoSurface();
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) player.setRepeatMode(looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
    }

    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
        if (player != null) player.setPlaybackParameters(new PlaybackParameters(speed));
    }

    @Override
    public void setVolume(float left, float right) {
        volume = (left + right) / 2;
        if (player != null) player.setVolume(volume);
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }
}
