/*
 * Bridges a media3 Player to PlayerStateListener by registering itself as a Player.Listener in
 * attachListener and removing itself in detachListener. Play and pause come from
 * onIsPlayingChanged, complete and buffering from onPlaybackStateChanged, and seeks from
 * onPositionDiscontinuity. Item changes come from onMediaItemTransition and failures from
 * onPlayerError, while the remaining callbacks are empty. onPlaybackStateChanged writes the
 * bufferingActive flag and onIsPlayingChanged reads it, so a buffering stall is not reported as a
 * pause. Each forwarding callback returns early when no listener is set and swallows exceptions
 * thrown while forwarding.
 */
package com.drarelia.analyticssdk.player.adapters;

import androidx.annotation.Nullable;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.UnstableApi;

import com.drarelia.analyticssdk.player.IPlayerAdapter;
import com.drarelia.analyticssdk.player.PlayerStateListener;

import java.util.List;

/**
 * ExoPlayer 设备适配器。
 *
 * <p>使用只读引用接收 {@code androidx.media3.common.Player}，支持所有 Player 实现和扩展。
 * 调用方应在获得实例后立即传入 {@link com.drarelia.analyticssdk.player.PlayerTracker#attach} 传入的参数，例如：</p>
 *
 * <pre>{@code
 * ExoPlayerAdapter adapter = new ExoPlayerAdapter(mediaPlayer);
 * PlayerTracker tracker = new PlayerTracker.Builder()
 *     .adapter(adapter)
 *     .metadata(meta)
 *     .build();
 * }</pre>
 */
public class ExoPlayerAdapter implements IPlayerAdapter, Player.Listener {

    private static final String TAG = "ExoPlayerAdapter";

    /**
     * The adapter only queries this player for position, duration, state and playWhenReady. It
     * never controls playback.
     */
    private final Player player;
    /**
     * Null while detached, and each forwarding callback checks it first.
     */
    private PlayerStateListener listener;

    /**
     * 构造适配器。
     *
     * @param player ExoPlayer 实例（必须非 null）
     */
    public ExoPlayerAdapter(Player player) {
        if (player == null) throw new IllegalArgumentException("player 不能为 null");
        this.player = player;
    }

    @Override
    public void attachListener(PlayerStateListener listener) {
        // Set before addListener, so the first callback already sees it.
        this.listener = listener;
        // 注册监听器
        player.addListener(this);
    }

    @Override
    public void detachListener() {
        // 移除监听器
        player.removeListener(this);
        // Removed from the player first. Any callback still running afterwards finds null and
        // returns.
        this.listener = null;
    }

    @Override
    public long getCurrentPositionMs() {
        // An exception becomes position 0.
        try { return player.getCurrentPosition(); } catch (Exception e) { return 0L; }
    }

    @Override
    public long getDurationMs() {
        // An exception becomes 0, which the tracker's default progress treats as an unknown
        // duration and reports as 0 percent.
        try { return player.getDuration(); } catch (Exception e) { return 0L; }
    }

    @Override
    public void release() {
        // Only unregisters the listener and leaves the player itself untouched.
        detachListener();
    }

    /**
     * True from STATE_BUFFERING until the next READY or IDLE state.
     */
    private boolean bufferingActive = false;

    // ----------------------------------------------------------------
    //  Player.Listener 实现
    // ----------------------------------------------------------------

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (listener == null) return;
        try {
            // A false isPlaying is reported as a pause unless playback has ended, which
            // onPlaybackStateChanged reports as a complete. It is also skipped while buffering
            // with playWhenReady true, because that is a stall: onBufferStart has already closed
            // the timer and no pause is sent.
            if (isPlaying) {
                listener.onPlay();
            } else if (player.getPlaybackState() != Player.STATE_ENDED
                    && !(bufferingActive && player.getPlayWhenReady())) {
                listener.onPause();
            }
        } catch (Exception e) {
        }
    }

    /** 统一处理 DiscontinuityReason#SEEK 跳转 */
    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        if (listener == null) return;
        try {
            // Only seeks are forwarded, and other discontinuity reasons are ignored. Passing the
            // old and new positions lets the tracker tell a rewind from a forward seek.
            if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                listener.onSeek(oldPosition.positionMs, newPosition.positionMs);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onRenderedFirstFrame() {}

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (listener == null) return;
        try {
            if (playbackState == Player.STATE_ENDED) {
                // ENDED goes to onComplete, which settles the time and resets the tracker's timer.
                listener.onComplete();
            } else if (playbackState == Player.STATE_BUFFERING) {
                // Set before forwarding, so an isPlaying change during buffering already sees it.
                bufferingActive = true;
                listener.onBufferStart();
            } else {
                // The flag makes a run of READY or IDLE states send a single onBufferEnd per
                // buffering phase.
                if (bufferingActive) {
                    bufferingActive = false;
                    listener.onBufferEnd();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onMediaItemTransition(androidx.media3.common.MediaItem mediaItem, int reason) {
        if (listener == null) return;
        // Only MEDIA_ITEM_TRANSITION_REASON_AUTO passes true. Any other reason passes false, and
        // the tracker closes the old item as a pause.
        try {
            // 播放完毕自动切到下一项时为 true
            listener.onMediaItemTransition(reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO);
        } catch (Exception e) {
        }
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}

    @Override
    public void onPlaybackSuppressionReasonChanged(int suppressionReason) {}

    @Override
    public void onPlayerError(PlaybackException error) {
        if (listener == null) return;
        try {
            // The exception message becomes the error reason.
            listener.onError(error.getMessage());
        } catch (Exception e) {
        }
    }

    @Override
    public void onPlayerErrorChanged(@Nullable PlaybackException error) {}

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {}

    @Override
    public void onMediaMetadataChanged(androidx.media3.common.MediaMetadata mediaMetadata) {}

    @Override
    public void onPlaylistMetadataChanged(androidx.media3.common.MediaMetadata mediaMetadata) {}

    @Override
    @Deprecated
    @UnstableApi
    public void onLoadingChanged(boolean isLoading) {}

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {}

    @Override
    public void onEvents(Player player, Player.Events events) {}

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}

    @Override
    @UnstableApi
    public void onMetadata(Metadata metadata) {}

    @Override
    public void onCues(CueGroup cueGroup) {}

    @Override
    @Deprecated
    @UnstableApi
    public void onCues(List<Cue> cues) {}

    @Override
    public void onIsLoadingChanged(boolean isLoading) {}

    @Override
    public void onVolumeChanged(float volume) {}

    @Override
    @UnstableApi
    public void onAudioSessionIdChanged(int audioSessionId) {}

    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {}

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {}

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {}

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {}

    @Override
    public void onTracksChanged(Tracks tracks) {}

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {}

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {}

    @Override
    public void onSurfaceSizeChanged(int width, int height) {}

    // 以下回调无需处理，空实现
    @Override @Deprecated @UnstableApi public void onPositionDiscontinuity(int reason) {}
    @Override @Deprecated @UnstableApi public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}
    @Override public void onRepeatModeChanged(int repeatMode) {}
    @Override public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}
    @Override public void onSeekBackIncrementChanged(long seekBackIncrementMs) {}
    @Override public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {}
    @Override public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {}
}
