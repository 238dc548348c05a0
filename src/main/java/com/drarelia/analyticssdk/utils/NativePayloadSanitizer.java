/*
 * Strips browser-style fingerprint properties from payloads and turns Java containers into
 * org.json or map types. isFingerprintKey matches a trimmed, lowercased key against the fixed set
 * or the webgl_ and browser_ prefixes. sanitizeMap, sanitizeValue and sanitizeJsonObject call one
 * another recursively, so filtering reaches every nesting level. Maps become new LinkedHashMaps
 * with string keys, JSONObjects are copied before editing, and JSONArrays, Iterables and Java
 * arrays become new JSONArrays.
 */
package com.drarelia.analyticssdk.utils;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NativePayloadSanitizer {
    public static final HashSet<String> fingerprintKeys = new HashSet<>(Arrays.asList(
            "current_url", "current_domain", "current_path", "current_query_hash",
            "referer", "referer_domain", "referer_path",
            "browser_name", "browser_version", "browser_kernel", "browser_platform",
            "display_mode", "visibility_state", "cookie_enabled",
            "local_storage_enabled", "session_storage_enabled", "indexeddb_enabled", "service_worker_enabled",
            "connection_type", "effective_type", "downlink", "rtt",
            "canvas_fp", "webgl_fp", "webgl_vendor", "webgl_renderer", "webgl_status",
            "webgl_extensions_hash", "webgl_params_hash",
            "audio_sample_rate", "audio_fp",
            "fonts", "fonts_hash", "font_count",
            "plugins", "plugins_hash", "plugin_count",
            "mimes", "mimes_hash", "mime_count",
            "has_webdriver", "hardware_concurrency", "color_depth", "is_headless",
            "headless_reason", "cookie_enabled", "is_pwa"
    ));

    public static boolean isFingerprintKey(String key) {
        if (key == null) return false;
        // E.g. " Canvas_FP " matches the set and "WebGL_anything" matches the prefix.
        String normalized = key.trim().toLowerCase(Locale.US);
        return fingerprintKeys.contains(normalized)
                || normalized.startsWith("webgl_")
                || normalized.startsWith("browser_");
    }

    /**
     * A null source gives an empty map and null keys are skipped; keys pass through
     * String.valueOf, so two keys with the same text keep the later value in the earlier position.
     */
    public static LinkedHashMap<String, Object> sanitizeMap(Map<?, ?> source) {
        LinkedHashMap<String, Object> safe = new LinkedHashMap<>();
        if (source == null) return safe;
        for (Map.Entry<?, ?> entry : source.entrySet()) {
            if (entry.getKey() == null) continue;
            String key = String.valueOf(entry.getKey());
            if (isFingerprintKey(key)) continue;
            safe.put(key, sanitizeValue(entry.getValue()));
        }
        return safe;
    }

    public static Object sanitizeValue(Object value) {
        try {
            if (value instanceof Map<?, ?>) {
                return sanitizeMap((Map<?, ?>) value);
            }
            if (value instanceof JSONObject) {
                JSONObject source = (JSONObject) value;
                // Copying via toString and reparsing keeps the caller's object unchanged while
                // keys are removed.
                JSONObject copied = new JSONObject(source.toString());
                sanitizeJsonObject(copied);
                return copied;
            }
            if (value instanceof JSONArray) {
                JSONArray source = (JSONArray) value;
                JSONArray safe = new JSONArray();
                for (int i = 0; i < source.length(); i++) {
                    safe.put(sanitizeValue(source.opt(i)));
                }
                return safe;
            }
            if (value instanceof Iterable<?>) {
                JSONArray safe = new JSONArray();
                for (Object item : (Iterable<?>) value) {
                    safe.put(sanitizeValue(item));
                }
                return safe;
            }
            // Reflection covers primitive arrays too, e.g. int[]{1, 2} becomes [1,2].
            if (value != null && value.getClass().isArray()) {
                JSONArray safe = new JSONArray();
                int length = Array.getLength(value);
                for (int i = 0; i < length; i++) {
                    safe.put(sanitizeValue(Array.get(value, i)));
                }
                return safe;
            }
        } catch (Exception ignored) {
        }
        // Strings, numbers, booleans, null and other objects return unchanged.
        return value;
    }

    public static void sanitizeJsonObject(JSONObject object) throws JSONException {
        // Keys are collected first so removals and replacements do not happen while object.keys()
        // is being iterated.
        ArrayList<String> keys = new ArrayList<>();
        Iterator<String> iterator = object.keys();
        while (iterator.hasNext()) {
            keys.add(iterator.next());
        }
        for (String key : keys) {
            if (isFingerprintKey(key)) {
                object.remove(key);
            } else {
                object.put(key, sanitizeValue(object.opt(key)));
            }
        }
    }
}
