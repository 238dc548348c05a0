/*
 * Static helpers that read typed fields from event JSON with strict type checks, and that turn
 * field maps into the string lists event constructors pass to their parent. The two-argument
 * readers throw JSONException for a missing key or a wrong type. The three-argument variants
 * return a fallback when the key is absent or JSON null.
 */
package com.drarelia.analyticssdk.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 领域实体从事件 JSON 重建公开字段的校验适配。
 */
final class EventPayloadSupport {

    private EventPayloadSupport() {
    }

    public static JSONObject source(JSONObject json) throws JSONException {
        if (json == null) throw new JSONException("事件 JSON 不能为空");
        // Unwraps only when "payload" holds an object. Any other value under that key, or no such
        // key, leaves the outer object as the source.
        JSONObject wrapped = json.optJSONObject("payload");
        return wrapped == null ? json : wrapped;
    }

    public static String string(JSONObject json, String key) throws JSONException {
        // get throws JSONException for a missing key. A number such as 5 fails the String check
        // rather than being converted.
        Object value = json.get(key);
        if (!(value instanceof String)) throw new JSONException(key + " 必须为 String");
        return (String) value;
    }

    public static String string(JSONObject json, String key, String missingValue) throws JSONException {
        // isNull is true both for an absent key and for JSON null, so either case yields
        // missingValue. An empty string does not.
        return json.isNull(key) ? missingValue : string(json, key);
    }

    public static int integer(JSONObject json, String key) throws JSONException {
        long value = longValue(json, key);
        // For example, 3000000000 arrives as a Long and is rejected here rather than truncated.
        if (value < Integer.MIN_VALUE || value > Integer.MAX_VALUE) {
            throw new JSONException(key + " 超出整数范围");
        }
        return (int) value;
    }

    public static int integer(JSONObject json, String key, int missingValue) throws JSONException {
        return json.isNull(key) ? missingValue : integer(json, key);
    }

    public static long longValue(JSONObject json, String key) throws JSONException {
        Object value = json.get(key);
        // Only integral boxed types pass, so 1.0 or 1.5 arrives as a floating-point value and is
        // rejected.
        if (value instanceof Byte || value instanceof Short
                || value instanceof Integer || value instanceof Long) {
            return ((Number) value).longValue();
        }
        throw new JSONException(key + " 必须为整数");
    }

    public static List<String> factors(Map<String, Object> values) {
        List<String> factors = new ArrayList<>();
        // Follows the map's iteration order, and a null value becomes the text "null".
        for (Object value : values.values()) factors.add(String.valueOf(value));
        return factors;
    }

    public static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    public static String defaultIfBlank(String value, String fallback) {
        return value == null || value.trim().isEmpty() ? fallback : value;
    }
}
