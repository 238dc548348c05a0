package com.drarelia.analyticssdk.entity;

import com.drarelia.analyticssdk.enums.EventType;
import com.drarelia.analyticssdk.utils.AnalyticsUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 应用生命周期事件：冷启动、热启动、进入前台、进入后台（lifecycle_event_key）。
 */
public final class AppLifecycleEvent extends MapPayloadEvent {

    private AppLifecycleEvent(Map<String, Object> payload) {
        super(EventType.APP_LIFECYCLE.getEvent(), payload);
    }

    private static Map<String, Object> base(String key, String name) {
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("lifecycle_event_key", key);
        values.put("lifecycle_event_name", name);
        return values;
    }

    /** launchDurationMs: time from SDK init to the event, 0 when unknown. */
    public static AppLifecycleEvent coldStart(long launchDurationMs) {
        Map<String, Object> values = base("cold_start", "冷启动");
        values.put("launch_duration_ms", Math.max(0L, launchDurationMs));
        return new AppLifecycleEvent(values);
    }

    public static AppLifecycleEvent warmStart(long backgroundDurationMs, String reason) {
        Map<String, Object> values = base("warm_start", "热启动");
        values.put("background_duration_ms", Math.max(0L, backgroundDurationMs));
        values.put("warm_start_reason", EventPayloadSupport.orEmpty(reason));
        return new AppLifecycleEvent(values);
    }

    /** foregroundCount: returns from background in this process, the first is 1. */
    public static AppLifecycleEvent foreground(int foregroundCount) {
        Map<String, Object> values = base("foreground", "进入前台");
        values.put("foreground_count", foregroundCount);
        return new AppLifecycleEvent(values);
    }

    public static AppLifecycleEvent background(long foregroundDurationMs, String pageKey) {
        Map<String, Object> values = base("background", "进入后台");
        values.put("foreground_duration_ms", Math.max(0L, foregroundDurationMs));
        values.put("page_key", EventPayloadSupport.orEmpty(AnalyticsUtils.formatPageKey(pageKey)));
        return new AppLifecycleEvent(values);
    }
}
