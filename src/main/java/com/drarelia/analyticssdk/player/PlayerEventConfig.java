package com.drarelia.analyticssdk.player;

import com.drarelia.analyticssdk.enums.VideoEventEnum;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 播放器追踪的上报开关：哪些视频事件上报，以及是否上报错误与处理缓冲。
 */
public final class PlayerEventConfig {

    private final Set<String> disabledKeys;
    private final boolean errorEnabled;
    private final boolean bufferEnabled;

    public PlayerEventConfig(Set<String> disabledKeys, boolean errorEnabled, boolean bufferEnabled) {
        this.disabledKeys = disabledKeys == null ? Collections.<String>emptySet() : new HashSet<>(disabledKeys);
        this.errorEnabled = errorEnabled;
        this.bufferEnabled = bufferEnabled;
    }

    /** Every event on, errors reported, buffering kept out of play time. */
    public static PlayerEventConfig defaults() {
        return new PlayerEventConfig(null, true, true);
    }

    public boolean isEnabled(VideoEventEnum eventType) {
        return eventType != null && !disabledKeys.contains(eventType.getKey());
    }

    public boolean isErrorEnabled() {
        return errorEnabled;
    }

    public boolean isBufferEnabled() {
        return bufferEnabled;
    }
}
