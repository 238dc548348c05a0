package com.drarelia.analyticssdk.manager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 会话指标：本会话的事件数、页面与点击数、前后台次数、网络变化次数与事件路径，用于会话总结。
 * 字段由调用方在持有本对象锁时直接读写。
 */
public final class SessionMetricsManager {

    public static final SessionMetricsManager INSTANCE = new SessionMetricsManager();

    private static final Set<String> SYSTEM_EVENTS = new HashSet<>(Arrays.asList(
            "sdk_init", "app_lifecycle", "app_session_summary", "network_state_change"));

    public long sessionStartMs = System.currentTimeMillis();
    public int eventCount;
    public int interactionCount;
    public int pageViewCount;
    public int clickCount;
    public int uniquePageCount;
    public int visitedPageCount;
    public int foregroundCount;
    public int backgroundCount;
    public int networkChangeCount;
    public String lastEvent = "";
    public final Set<String> visitedPages = new LinkedHashSet<>();
    public final List<String> eventPath = new ArrayList<>();

    /** 会话总结用的指标快照。 */
    public static final class Snapshot {
        public final long startTime;
        public final long endTime;
        public final int eventCountTotal;
        public final int businessEventCount;
        public final int foregroundCount;
        public final int backgroundCount;
        public final int pageCount;
        public final int pageViewCount;
        public final int pageClickCount;
        public final int networkChangeCount;
        public final String lastEventName;
        public final String behaviorSequenceHash;

        Snapshot(long startTime, long endTime, int eventCountTotal, int businessEventCount, int foregroundCount,
                 int backgroundCount, int pageCount, int pageViewCount, int pageClickCount,
                 int networkChangeCount, String lastEventName, String behaviorSequenceHash) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.eventCountTotal = eventCountTotal;
            this.businessEventCount = businessEventCount;
            this.foregroundCount = foregroundCount;
            this.backgroundCount = backgroundCount;
            this.pageCount = pageCount;
            this.pageViewCount = pageViewCount;
            this.pageClickCount = pageClickCount;
            this.networkChangeCount = networkChangeCount;
            this.lastEventName = lastEventName;
            this.behaviorSequenceHash = behaviorSequenceHash;
        }
    }

    private SessionMetricsManager() {
    }

    /** Events the SDK sends by itself, which do not count as the user's business events. */
    public static boolean isSystemEvent(String eventName) {
        return eventName != null && SYSTEM_EVENTS.contains(eventName);
    }

    /** endTime before the start is clamped to the start. */
    public synchronized Snapshot buildSummary(long endTime) {
        return new Snapshot(sessionStartMs, Math.max(sessionStartMs, endTime), eventCount, interactionCount,
                foregroundCount, backgroundCount, visitedPages.size(), pageViewCount, clickCount,
                networkChangeCount, lastEvent == null ? "" : lastEvent, hash(String.join(">", eventPath)));
    }

    /** MD5 of the event path in hex, "" for an empty path. */
    private static String hash(String text) {
        if (text.isEmpty()) return "";
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
