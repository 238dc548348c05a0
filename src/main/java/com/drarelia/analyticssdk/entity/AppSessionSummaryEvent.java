/*
 * Session summary event built once from a SessionMetricsManager snapshot plus live readings from
 * SessionBehaviorManager, the AnalyticsUtils runtime fields, SessionSensorSampler and
 * PageStayManager. buildSummaryData collects the metrics into an insertion-ordered map and then
 * copies it into a JSON payload, turning iterables into arrays. The map goes to AbstractEvent
 * through EventIdJsonEncoder, and buildPayload returns the stored payload.
 */
package com.drarelia.analyticssdk.entity;

import com.drarelia.analyticssdk.enums.EventType;
import com.drarelia.analyticssdk.manager.PageStayManager;
import com.drarelia.analyticssdk.manager.SessionBehaviorManager;
import com.drarelia.analyticssdk.manager.SessionMetricsManager;
import com.drarelia.analyticssdk.manager.SessionSensorSampler;
import com.drarelia.analyticssdk.utils.AnalyticsUtils;
import com.drarelia.analyticssdk.utils.EventIdJsonEncoder;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppSessionSummaryEvent extends AbstractEvent {

    private final JSONObject payload;

    /**
     * Carries the payload and its source map together, because super must be the first statement,
     * so a static builder has to return both values at once.
     */
    public static final class SummaryData {
        final JSONObject payload;
        final Map<String, Object> stableFields;

        public SummaryData(JSONObject payload, Map<String, Object> stableFields) {
            this.payload = payload;
            this.stableFields = stableFields;
        }
    }

    /**
     * The snapshot may be null; all counts are then 0 and both timestamps are read from the clock.
     */
    public AppSessionSummaryEvent(SessionMetricsManager.Snapshot snapshot, String endReason) {
        this(buildSummaryData(snapshot, normalizeReason(endReason)));
    }

    private static SummaryData buildSummaryData(SessionMetricsManager.Snapshot snapshot,
                                                String endReason) {
        JSONObject payload = new JSONObject();
        LinkedHashMap<String, Object> metrics = new LinkedHashMap<>();
        try {
            SessionBehaviorManager.Snapshot behavior = SessionBehaviorManager.INSTANCE.snapshot();
            Map<String, Object> runtime = AnalyticsUtils.getRuntimeObservationFields();
            // Brightness is read once and used both for the sensor snapshot and for the
            // screen_brightness metric, so the two agree.
            int brightness = number(runtime.get("screen_brightness"), -1);
            SessionSensorSampler.Snapshot sensor =
                    SessionSensorSampler.INSTANCE.snapshot(brightness);

            long startTs = snapshot == null ? System.currentTimeMillis() : snapshot.startTime;
            long endTs = snapshot == null ? System.currentTimeMillis() : snapshot.endTime;
            // Timestamps are stored in seconds while duration stays in milliseconds: 12345678 ms
            // becomes 12345.
            metrics.put("session_start_ts", startTs / 1000L);
            metrics.put("session_end_ts", endTs / 1000L);
            // Clamped so an end before the start gives 0: start 5000 and end 4000 give 0.
            metrics.put("session_duration_ms", Math.max(0L, endTs - startTs));
            metrics.put("event_count_total", snapshot == null ? 0 : snapshot.eventCountTotal);
            metrics.put("business_event_count", snapshot == null ? 0 : snapshot.businessEventCount);
            metrics.put("foreground_count", snapshot == null ? 0 : snapshot.foregroundCount);
            metrics.put("background_count_in_sid", snapshot == null ? 0 : snapshot.backgroundCount);
            metrics.put("page_count", snapshot == null ? 0 : snapshot.pageCount);
            metrics.put("page_view_count", snapshot == null ? 0 : snapshot.pageViewCount);
            metrics.put("page_click_count", snapshot == null ? 0 : snapshot.pageClickCount);
            metrics.put("network_change_count", snapshot == null ? 0 : snapshot.networkChangeCount);
            metrics.put("session_end_reason", endReason);
            metrics.put("last_event_name", snapshot == null ? "" : snapshot.lastEventName);
            metrics.put("orientation", text(runtime.get("orientation"), ""));
            metrics.put("screen_brightness", brightness);
            metrics.put("volume", number(runtime.get("volume"), -1));
            metrics.put("is_screen_on", number(runtime.get("is_screen_on"), -1));
            metrics.put("battery_level", number(runtime.get("battery_level"), -1));
            metrics.put("is_charging", number(runtime.get("is_charging"), -1));
            metrics.put("battery_state", text(runtime.get("battery_state"), "unknown"));
            metrics.put("sensor_signature", sensor.digest);
            metrics.put("sensor_count_active", sensor.activeCount);
            metrics.put("scroll_total_count", behavior.scrollTotalCount);
            metrics.put("scroll_total_distance_px", behavior.scrollTotalDistancePx);
            metrics.put("scroll_up_count", behavior.scrollUpCount);
            metrics.put("scroll_down_count", behavior.scrollDownCount);
            metrics.put("scroll_direction_change_count", behavior.scrollDirectionChangeCount);
            metrics.put("first_scroll_delay_ms", behavior.firstScrollDelayMs);
            // These three are always -1 here; no value for them is computed.
            metrics.put("max_scroll_depth_percent", -1);
            metrics.put("is_reach_bottom", -1);
            metrics.put("content_height", -1);
            metrics.put("touch_total_count", behavior.touchTotalCount);
            metrics.put("swipe_total_count", behavior.swipeTotalCount);
            metrics.put("long_press_total_count", behavior.longPressTotalCount);
            metrics.put("pinch_total_count", behavior.pinchTotalCount);
            metrics.put("first_interaction_delay_ms", behavior.firstInteractionDelayMs);
            // Page stays are taken up to endTs; if the result is Iterable, jsonValue turns it into
            // an array.
            metrics.put("page_stay_list", PageStayManager.INSTANCE.sessionSnapshot(endTs));
            metrics.put("behavior_sequence_hash", snapshot == null ? "" : snapshot.behaviorSequenceHash);

            // A JSONException stops the copy, and the catch below ignores it, so the payload keeps
            // only the entries copied so far while the map stays complete.
            for (Map.Entry<String, Object> metric : metrics.entrySet()) {
                payload.put(metric.getKey(), jsonValue(metric.getValue()));
            }
        } catch (JSONException ignored) {
        }
        return new SummaryData(payload, metrics);
    }

    /**
     * Only Iterables are converted: Map items become JSONObjects, other items are added as they
     * are, and non-iterable values pass through unchanged.
     */
    private static Object jsonValue(Object value) throws JSONException {
        if (!(value instanceof Iterable)) {
            return value;
        }
        JSONArray array = new JSONArray();
        for (Object item : (Iterable<?>) value) {
            if (item instanceof Map) {
                array.put(new JSONObject((Map<?, ?>) item));
            } else {
                array.put(item);
            }
        }
        return array;
    }

    /**
     * Any other value, null included, becomes app_exit; for example "timeout" gives "app_exit".
     */
    private static String normalizeReason(String reason) {
        return "idle".equals(reason) || "forced".equals(reason) ? reason : "app_exit";
    }

    /**
     * Numbers are truncated by intValue (3.7 gives 3). Other values are parsed from their string
     * form, so "42" gives 42, while null (read as "null") or "abc" gives the fallback.
     */
    private static int number(Object value, int fallback) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return Integer.parseInt(String.valueOf(value));
        } catch (Exception ignored) {
            return fallback;
        }
    }

    /**
     * Null, empty or blank text yields the fallback; any other text is trimmed.
     */
    private static String text(Object value, String fallback) {
        String out = value == null ? "" : String.valueOf(value).trim();
        return out.isEmpty() ? fallback : out;
    }

    /**
     * Returns the same JSONObject on each call, so a caller's changes are seen by later calls.
     */
    @Override
    public JSONObject buildPayload() throws JSONException {
        return payload;
    }

    private AppSessionSummaryEvent(SummaryData data) {
        // The encoded metric map is the only param passed to the superclass.
        super(EventType.APP_SESSION_SUMMARY.getEvent(),
                Collections.singletonList(EventIdJsonEncoder.encode(data.stableFields)));
        this.payload = data.payload;
    }
}
