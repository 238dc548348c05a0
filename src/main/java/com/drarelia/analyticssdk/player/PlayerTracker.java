/*
 * Turns callbacks from an IPlayerAdapter into VideoEvent records and hands them to an EventSink,
 * which by default forwards them to the shared AnalyticsSdk instance. The anonymous
 * PlayerStateListener registered in the constructor routes each callback to a handle method. Each
 * handle method returns early once the tracker is detached and swallows its own exceptions. Those
 * handlers share a play timer (playStartMs, accumulatedMs) and the isPlayingIntent flag. Every
 * emitted event reads the settled seconds, the progress percentage and the metadata at the moment
 * it is emitted. Metadata comes from a fixed PlayerVideoMeta or, when one is set, from a
 * MetadataProvider that is queried on each event.
 */
package com.drarelia.analyticssdk.player;

import android.os.SystemClock;

import com.drarelia.analyticssdk.core.AnalyticsSdk;
import com.drarelia.analyticssdk.entity.BaseEvent;
import com.drarelia.analyticssdk.entity.VideoEvent;
import com.drarelia.analyticssdk.entity.VideoMetadata;
import com.drarelia.analyticssdk.enums.VideoEventEnum;

public class PlayerTracker {

    private static final String TAG = "PlayerTracker";
    /**
     * Error events use this value and are gated by config.isErrorEnabled() instead of
     * config.isEnabled.
     */
    private static final VideoEventEnum VIDEO_ERROR = VideoEventEnum.of("video_error");

    // 计时
    private volatile long playStartMs = -1L;
    /**
     * Milliseconds played and already settled. playStartMs holds the clock reading that opened the
     * current run, or -1 when no run is open, and accumulateTime moves an open run into this
     * total.
     */
    private volatile long accumulatedMs = 0L;

    private final IPlayerAdapter adapter;
    private final MetadataProvider metadataProvider;
    private final PlayerEventConfig config;

    private final IntProvider playDurationProvider;
    private final IntProvider playProgressProvider;
    /**
     * Read by resolveMeta only when no MetadataProvider was given. handleMediaItemTransition and
     * updateMeta replace it.
     */
    private volatile PlayerVideoMeta currentMeta;

    private volatile boolean detached = false;
    /**
     * True from a play callback until the next pause, complete, error, transition or updateMeta.
     * It decides whether a play is new, so VIDEO_PLAY is sent once, and whether a buffer end
     * reopens the timer.
     */
    private volatile boolean isPlayingIntent = false;

    private final EventSink eventSink;

    private final Clock clock;

    /**
     * The single listener handed to the adapter. notifyPlay and notifyPause also go through it, so
     * external calls follow the same rules as player callbacks.
     */
    private final PlayerStateListener stateListener = new PlayerStateListener() {

        @Override public void onPlay() {
            handlePlay();
        }

        @Override public void onPause() {
            handlePause();
        }

        @Override public void onComplete() {
            handleComplete();
        }

        @Override public void onError(String reason) {
            handleError(reason);
        }

        @Override
        public void onBufferStart() {
            handleBufferStart();
        }

        @Override
        public void onBufferEnd() {
            handleBufferEnd();
        }

        @Override
        public void onSeek(long fromMs, long toMs) {
            handleSeek(fromMs, toMs);
        }

        @Override
        public void onMediaItemTransition(boolean isAutoRepeat) {
            handleMediaItemTransition(isAutoRepeat);
        }
    };

    /**
     * Meta used by the most recent doTrack(eventType). A media item transition reports its closing
     * event under this meta, so the event belongs to the item that was playing and not to the one
     * the provider returns now.
     */
    private volatile PlayerVideoMeta lastDispatchedMeta;

    /**
     * Builds a tracker with fixed metadata and the default config, sink and clock.
     */
    public static PlayerTracker attach(IPlayerAdapter adapter, PlayerVideoMeta meta) {
        return new Builder().adapter(adapter).metadata(meta).build();
    }

    /**
     * Builds a tracker whose metadata is fetched from the provider at each event.
     */
    public static PlayerTracker attach(IPlayerAdapter adapter, MetadataProvider metadataProvider) {
        return new Builder().adapter(adapter).metadataProvider(metadataProvider).build();
    }

    /**
     * Default EventSink. Each event is passed on to AnalyticsSdk.getInstance() on the calling
     * thread.
     */
    public static void forwardEvent(BaseEvent event) {
        AnalyticsSdk.getInstance().track(event);
    }

    /**
     * A missing config, sink or clock falls back to a default. The adapter is non-null because
     * build checks it.
     */
    private PlayerTracker(Builder b) {
        this.adapter = b.adapter;
        this.metadataProvider = b.metadataProvider;
        this.config = b.config != null ? b.config : PlayerEventConfig.defaults();
        this.playDurationProvider = b.playDurationProvider;
        this.playProgressProvider = b.playProgressProvider;
        this.currentMeta = b.staticMeta;
        this.eventSink = b.eventSink != null ? b.eventSink : PlayerTracker::forwardEvent;
        this.clock = b.clock != null ? b.clock : SystemClock::elapsedRealtime;

        // Registered last, so every field is assigned before the adapter can deliver a callback.
        adapter.attachListener(stateListener);
    }

    /** 停止追踪，解除 Listener。 */
    public void detach() {
        // A second call returns at once. Adapter errors during detach are ignored, and the flag
        // alone stops every handler and updateMeta.
        if (detached) return;
        detached = true;
        try { adapter.detachListener(); } catch (Exception ignored) {}
    }

    /**
     * 外部更新播放暂停状态
     */
    public void notifyPause() {
        stateListener.onPause();
    }

    /**
     * 外部更新播放恢复状态
     */
    public void notifyPlay() {
        stateListener.onPlay();
    }

    // ----------------------------------------------------------------
    //  PlayerStateListener — 每个事件独立判断，互不覆盖
    // ----------------------------------------------------------------

    private void handlePlay() {
        if (detached) return;
        try {
            boolean wasPlaying = isPlayingIntent;
            isPlayingIntent = true;
            // Opens a run only when none is open, so repeated play callbacks do not restart the
            // clock and drop the time already counted.
            if (playStartMs < 0) playStartMs = clock.elapsedMs();
            // VIDEO_PLAY is sent only on a change from not playing to playing. For example, onPlay
            // followed by onPlay emits one event.
            if (!wasPlaying) {
                trackEvent(VideoEventEnum.VIDEO_PLAY);
            }
        } catch (Exception e) {
        }
    }

    private void handlePause() {
        if (detached) return;
        try {
            isPlayingIntent = false;
            // The open run is settled before emission, so the event carries the time played up to
            // now.
            accumulateTime();
            trackEvent(VideoEventEnum.VIDEO_PAUSE);
        } catch (Exception e) {
        }
    }

    private void handleComplete() {
        if (detached) return;
        try {
            isPlayingIntent = false;
            accumulateTime();
            trackEvent(VideoEventEnum.VIDEO_COMPLETE);
            // Reset after emission, so the next play counts from zero.
            resetTimer();
        } catch (Exception e) {
        }
    }

    private void handleError(String reason) {
        if (detached || !config.isErrorEnabled()) return;
        try {
            isPlayingIntent = false;
            accumulateTime();
            // Calls doTrack directly, so config.isEnabled is not consulted for errors.
            doTrack(VIDEO_ERROR);
            resetTimer();
        } catch (Exception e) {
        }
    }

    private void handleBufferStart() {
        if (detached || !config.isBufferEnabled()) return;
        try {
            // Closes the run without clearing isPlayingIntent, so stall time is not counted. For
            // example, play at 0, buffer start at 4000, buffer end at 7000 and pause at 10000 give
            // 4000 + 3000 = 7000 ms.
            accumulateTime();
        } catch (Exception e) {
        }
    }

    private void handleBufferEnd() {
        if (detached || !config.isBufferEnabled()) return;
        try {
            // The timer reopens only if playback is still intended, so a pause during buffering
            // leaves it closed.
            if (isPlayingIntent) {
                playStartMs = clock.elapsedMs();
            }
        } catch (Exception e) {
        }
    }

    private void handleSeek(long fromMs, long toMs) {
        if (detached) return;
        try {
            // Only a known start (fromMs >= 0) with a smaller target counts as a rewind. For
            // example, 60000 to 30000 gives VIDEO_REWIND, while adapters that pass -1 as fromMs
            // always get VIDEO_FORWARD.
            VideoEventEnum eventType = (fromMs >= 0 && toMs < fromMs)
                    ? VideoEventEnum.VIDEO_REWIND
                    : VideoEventEnum.VIDEO_FORWARD;
            if (config.isEnabled(eventType)) {
                doTrack(eventType);
            }
        } catch (Exception e) {
        }
    }

    private void handleMediaItemTransition(boolean isAutoRepeat) {
        if (detached) return;
        try {
            // Chosen before anything changes, so the closing event describes the previous item.
            PlayerVideoMeta metaToReport = lastDispatchedMeta != null ? lastDispatchedMeta : resolveMeta();
            accumulateTime();
            // Auto transitions close the old item as VIDEO_COMPLETE and others as VIDEO_PAUSE.
            // This overload skips config.isEnabled and leaves lastDispatchedMeta unchanged.
            doTrack(isAutoRepeat ? VideoEventEnum.VIDEO_COMPLETE : VideoEventEnum.VIDEO_PAUSE, metaToReport);
            resetTimer();

            if (metadataProvider != null) {
                PlayerVideoMeta fresh = metadataProvider.getMetadata();
                // A null from the provider becomes empty meta, so currentMeta is never null after
                // this branch.
                currentMeta = fresh != null ? fresh : PlayerVideoMeta.empty();
            }
            // Cleared before handlePlay, so the auto path emits VIDEO_PLAY for the new item. Other
            // transitions wait for the next play callback.
            isPlayingIntent = false;

            if (isAutoRepeat) {
                handlePlay();
            }
        } catch (Exception e) {
        }
    }

    // ----------------------------------------------------------------
    //  Meta 管理
    // ----------------------------------------------------------------

    public void updateMeta(PlayerVideoMeta newMeta) {
        // Settles and reports the old video under the old meta, then switches. The next play
        // callback counts as new and reports VIDEO_PLAY for the new meta.
        if (detached) return;
        try {
            // 1. 上报旧视频当前进度
            flushLastEvent(); // 这里只负责上报旧进度，不重置计时
            // 2. 停止当前计时
            resetTimer();
            isPlayingIntent = false;
            // 3. 切换 meta
            this.currentMeta = newMeta;
        } catch (Exception e) {
        }
    }

    /**
     * The provider takes precedence over currentMeta. A null from either becomes
     * PlayerVideoMeta.empty(), so doTrack never reads fields of a null meta.
     */
    private PlayerVideoMeta resolveMeta() {
        if (metadataProvider != null) {
            PlayerVideoMeta provided = metadataProvider.getMetadata();
            return provided != null ? provided : PlayerVideoMeta.empty();
        }
        return currentMeta != null ? currentMeta : PlayerVideoMeta.empty();
    }

    private void trackEvent(VideoEventEnum eventType) {
        // Used for play, pause and complete. Seek checks the config itself, while the error,
        // transition and flush paths call doTrack directly.
        if (!config.isEnabled(eventType)) return;
        doTrack(eventType);
    }

    /** 把当前累积时长 + 进度上报为一条事件 */
    private void flushLastEvent() {
        try {
            // 在切换数据前，先用旧数据结算一次
            // 如果不在播放状态且没有累计时间，则不需要上报
            if (isPlayingIntent || accumulatedMs != 0 || playStartMs >= 0) {
                accumulateTime();
                doTrack(VideoEventEnum.VIDEO_PAUSE);
            }
        } catch (Exception e) {
        }
    }

    /** 真正的发射逻辑 (延迟获取 meta) */
    private void doTrack(VideoEventEnum eventType) {
        // Resolved at emission time, so provider changes show up at once. The result is stored for
        // the transition path.
        PlayerVideoMeta currentMeta = resolveMeta();
        this.lastDispatchedMeta = currentMeta;
        doTrack(eventType, currentMeta);
    }

    private void doTrack(VideoEventEnum eventType, PlayerVideoMeta m) {
        int duration = resolvePlayDuration();
        int progress = resolvePlayProgress();
        // Total length in whole seconds, truncated: 125400 ms gives 125.
        int videoTotalDuration = (int) (adapter.getDurationMs() / 1000);
        VideoMetadata metadata = new VideoMetadata(
                m.videoId, m.videoTitle,
                m.videoTypeId, m.videoTypeName,
                m.videoTagKey, m.videoTagName);
        VideoEvent event = new VideoEvent(metadata, videoTotalDuration, duration, progress,
                eventType, m.videoContentType, m.mediaId, m.recommendTraceId);
        eventSink.track(event);
    }

    // ----------------------------------------------------------------
    //  本地计时
    // ----------------------------------------------------------------

    private void accumulateTime() {
        // Does nothing when no run is open, so calling it twice adds nothing. For example, a start
        // at 1000 with the clock at 4500 adds 3500 and closes the run.
        if (playStartMs >= 0) {
            accumulatedMs += (clock.elapsedMs() - playStartMs);
            playStartMs = -1L;
        }
    }

    private void resetTimer() {
        // Drops both the open run and the settled total. Callers settle and emit first when that
        // time must be reported.
        playStartMs = -1;
        accumulatedMs = 0;
    }

    /** 动态提供 lastPlayDuration */
    private int resolvePlayDuration() {
        // Whole seconds, truncated: 3500 ms gives 3. A provider replaces this value entirely.
        return playDurationProvider != null
                ? playDurationProvider.get()
                : (int) (accumulatedMs / 1000);
    }

    /** 动态提供 lastPlayProgress */
    private int resolvePlayProgress() {
        if (playProgressProvider != null) return playProgressProvider.get();

        // 默认百分比算法
        long dur = adapter.getDurationMs();
        // Percent of position over duration, truncated and computed in long. For example, 45000 of
        // 120000 ms gives 37, and a zero or negative duration gives 0.
        return dur > 0 ? (int)(adapter.getCurrentPositionMs() * 100 / dur) : 0;
    }

    // ----------------------------------------------------------------
    //  接口
    // ----------------------------------------------------------------

    /** 计时用时钟（毫秒） */
    @FunctionalInterface public interface Clock { long elapsedMs(); }

    /**
     * Lets the caller supply the play duration or progress in place of the computed values.
     */
    @FunctionalInterface public interface IntProvider { int get(); }

    @FunctionalInterface public interface EventSink { void track(BaseEvent event); }

    // ----------------------------------------------------------------
    //  Builder
    // ----------------------------------------------------------------

    public static class Builder {
        private IPlayerAdapter adapter;
        private MetadataProvider metadataProvider;
        private PlayerVideoMeta staticMeta;
        private PlayerEventConfig config;
        private IntProvider playDurationProvider;
        private IntProvider playProgressProvider;
        private EventSink eventSink;
        private Clock clock;

        public Builder adapter(IPlayerAdapter adapter) { this.adapter = adapter; return this; }
        public Builder metadata(PlayerVideoMeta meta) { this.staticMeta = meta; return this; }
        public Builder metadataProvider(MetadataProvider provider) { this.metadataProvider = provider; return this; }
        public Builder config(PlayerEventConfig config) { this.config = config; return this; }
        public Builder playDurationProvider(IntProvider p) { this.playDurationProvider = p; return this; }
        public Builder playProgressProvider(IntProvider p) { this.playProgressProvider = p; return this; }
        public Builder eventSink(EventSink sink) { this.eventSink = sink; return this; }
        public Builder clock(Clock clock) { this.clock = clock; return this; }

        public PlayerTracker build() {
            // The adapter is the only required field, and every other field has a default.
            if (adapter == null) throw new IllegalStateException("adapter 不能为 null");
            return new PlayerTracker(this);
        }
    }
}
