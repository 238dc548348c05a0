package com.drarelia.analyticssdk.utils;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 生成 event_id 因子用的规范 JSON：对象的键按字典序排列，同样的数据总得到同样的文本。
 */
public final class EventIdJsonEncoder {

    private EventIdJsonEncoder() {
    }

    public static String encode(Map<String, Object> fields) {
        return encodeMap(fields);
    }

    /** A null map encodes as {}. */
    public static String encodeMap(Map<String, ?> map) {
        StringBuilder out = new StringBuilder();
        writeValue(out, map == null ? new TreeMap<String, Object>() : map);
        return out.toString();
    }

    public static String encodeJson(JSONObject json) {
        StringBuilder out = new StringBuilder();
        writeValue(out, json == null ? new JSONObject() : json);
        return out.toString();
    }

    private static void writeValue(StringBuilder out, Object value) {
        if (value == null || value == JSONObject.NULL) {
            out.append("null");
        } else if (value instanceof Map<?, ?>) {
            TreeMap<String, Object> sorted = new TreeMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (entry.getKey() != null) sorted.put(String.valueOf(entry.getKey()), entry.getValue());
            }
            writeObject(out, sorted);
        } else if (value instanceof JSONObject) {
            JSONObject json = (JSONObject) value;
            TreeMap<String, Object> sorted = new TreeMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                sorted.put(key, json.opt(key));
            }
            writeObject(out, sorted);
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            out.append('[');
            for (int i = 0; i < array.length(); i++) {
                if (i > 0) out.append(',');
                writeValue(out, array.opt(i));
            }
            out.append(']');
        } else if (value instanceof Iterable<?>) {
            out.append('[');
            boolean first = true;
            for (Object item : (Iterable<?>) value) {
                if (!first) out.append(',');
                first = false;
                writeValue(out, item);
            }
            out.append(']');
        } else if (value.getClass().isArray()) {
            out.append('[');
            for (int i = 0; i < Array.getLength(value); i++) {
                if (i > 0) out.append(',');
                writeValue(out, Array.get(value, i));
            }
            out.append(']');
        } else if (value instanceof Number || value instanceof Boolean) {
            out.append(value);
        } else {
            out.append(JSONObject.quote(String.valueOf(value)));
        }
    }

    private static void writeObject(StringBuilder out, TreeMap<String, Object> sorted) {
        out.append('{');
        boolean first = true;
        for (Map.Entry<String, Object> entry : sorted.entrySet()) {
            if (!first) out.append(',');
            first = false;
            out.append(JSONObject.quote(entry.getKey())).append(':');
            writeValue(out, entry.getValue());
        }
        out.append('}');
    }
}
