package com.drarelia.analyticssdk.player;

/**
 * 播放器适配接口：把不同播放器的状态回调转给 {@link PlayerStateListener}，并提供进度与时长。
 */
public interface IPlayerAdapter {

    void attachListener(PlayerStateListener listener);

    void detachListener();

    long getCurrentPositionMs();

    long getDurationMs();

    void release();
}
