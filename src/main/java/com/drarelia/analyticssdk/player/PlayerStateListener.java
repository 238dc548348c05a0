package com.drarelia.analyticssdk.player;

/**
 * 播放器状态回调，由 {@link IPlayerAdapter} 发出。
 */
public interface PlayerStateListener {

    void onPlay();

    void onPause();

    void onComplete();

    void onError(String reason);

    void onBufferStart();

    void onBufferEnd();

    /** fromMs is -1 when the player does not report where the seek started. */
    void onSeek(long fromMs, long toMs);

    void onMediaItemTransition(boolean isAutoRepeat);
}
