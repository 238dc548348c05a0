/*
 * Wraps a caller-chosen event type and an arbitrary map. The map is first passed through
 * NativePayloadSanitizer. The sanitized map is then encoded by EventIdJsonEncoder into the single
 * factor string for the parent. Separately, it is converted recursively into the JSONObject that
 * buildPayload returns.
 */
package com.drarelia.analyticssdk.entity;

import com.drarelia.analyticssdk.utils.EventIdJsonEncoder;
import com.drarelia.analyticssdk.utils.NativePayloadSanitizer;

import java.lang.reflect.Array;
import java.util.Collections;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义 DataLog 事件。
 */

public final class GenericEvent extends AbstractEvent {

    /**
     * Built once at construction. buildPayload hands out this same instance, so changes a caller
     * makes to it show up in later calls.
     */
    private final JSONObject payload;

    public GenericEvent(String eventType, Map<String, ?> payload) {
        this(eventType, NativePayloadSanitizer.sanitizeMap(payload), true);
    }

    private GenericEvent(String eventType, Map<String, Object> payload, boolean sanitized) {
        // The parent receives exactly one factor: the encoded form of the whole sanitized map.
        super(eventType, Collections.singletonList(canonicalPayload(payload)));
        this.payload = toJsonObject(payload);
    }

    private static String canonicalPayload(Map<String, ?> payload) {
        return EventIdJsonEncoder.encodeMap(payload);
    }

    private static JSONObject toJsonObject(Map<?, ?> source) {
        JSONObject output = new JSONObject();
        // A null source gives an empty object rather than an error.
        if (source == null) {
            return output;
        }
        for (Map.Entry<?, ?> entry : source.entrySet()) {
            // Entries with a null key are dropped. Other keys go through String.valueOf, so an
            // Integer key 7 becomes "7".
            if (entry.getKey() == null) {
                continue;
            }
            try {
                // If put rejects a converted value, only that entry is dropped and the remaining
                // entries are still written.
                output.put(String.valueOf(entry.getKey()), jsonValue(entry.getValue()));
            } catch (JSONException ignored) {
                // 无法写入的值直接跳过。
            }
        }
        return output;
    }

    private static Object jsonValue(Object value) throws JSONException {
        if (value == null) {
            // JSONObject.NULL keeps the key with a JSON null value, whereas putting a plain null
            // would remove the key.
            return JSONObject.NULL;
        }
        if (value instanceof Map<?, ?>) {
            return toJsonObject((Map<?, ?>) value);
        }
        if (value instanceof Iterable<?>) {
            JSONArray array = new JSONArray();
            for (Object item : (Iterable<?>) value) {
                array.put(jsonValue(item));
            }
            return array;
        }
        // Reflection also covers primitive arrays, so an int[] {1, 2} becomes [1,2].
        if (value.getClass().isArray()) {
            JSONArray array = new JSONArray();
            int length = Array.getLength(value);
            for (int i = 0; i < length; i++) {
                array.put(jsonValue(Array.get(value, i)));
            }
            return array;
        }
        // Any other value is passed to put unchanged.
        return value;
    }

    @Override
    public JSONObject buildPayload() {
        return payload;
    }

}
