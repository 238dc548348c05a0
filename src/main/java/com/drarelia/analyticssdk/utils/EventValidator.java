/*
 * Filters and normalizes an event's property object before it is sent. sanitizeProperties builds a
 * new JSONObject from the raw one, skipping fingerprint keys from NativePayloadSanitizer and keys
 * with characters outside letters, digits and underscore, then applies a rule chosen by which
 * static key set contains the key. Depending on the rule, a bad value is silently dropped or the
 * whole event is rejected by returning null. After the per-key pass, event-name checks require
 * drama_id and video_id or post_id; asTrimmedString, isJsonSafe, truncateString and toLongOrNull
 * supply the conversions.
 */
package com.drarelia.analyticssdk.utils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventValidator {
    /**
     * Events in this set must carry a non-empty post_id after sanitizing, or they are rejected.
     */
    public static final HashSet<String> postActionNames = toHashSet(
            "post_event", "post_like", "post_comment", "post_collect", "post_unlock"
    );
    /**
     * Events in this set must carry non-empty drama_id and video_id after sanitizing, or they are
     * rejected.
     */
    public static final HashSet<String> dramaActionNames = toHashSet(
            "drama_event", "drama_like", "drama_comment", "drama_collect", "drama_purchase", "drama_status_change"
    );

    /**
     * An empty or non-scalar value under these keys rejects the whole event, whereas orderIdKeys
     * values are merely dropped; sets are tested in a fixed order, so a key placed in two sets
     * only gets the first rule.
     */
    public static final HashSet<String> videoIdKeys = toHashSet(
            "video_id", "novel_id", "comic_id", "click_item_id"
    );
    public static final HashSet<String> orderIdKeys = toHashSet(
            "order_id", "item_id", "page_id"
    );
    /**
     * Values under these keys are trimmed and cut to 128 characters, titles to 256 and free text
     * to 500.
     */
    public static final HashSet<String> nameKeys = toHashSet(
            "page_name", "referrer_page_name", "current_page_name", "source_page_name",
            "item_name", "tab_name", "ad_slot_name",
            "product_name", "video_type_name", "novel_type_name", "comic_type_name",
            "post_type_name", "post_user_nick", "post_behavior_name",
            "drama_type_name", "play_behavior_name", "drama_behavior_name", "navigation_name",
            "advertising_name", "video_behavior_name", "novel_behavior_name", "comic_behavior_name",
            "consume_reason_name", "vip_duration_name",
            "click_item_type_name"
    );
    public static final HashSet<String> titleKeys = toHashSet(
            "video_title", "novel_title", "comic_title", "post_title", "drama_title"
    );
    public static final HashSet<String> textKeys = toHashSet(
            "keyword", "comment_content"
    );
    /**
     * Accepted only as whole numbers from 0 to 100 inclusive; a float like 99.7 becomes 99, while
     * the string "99.7" fails parsing and is dropped.
     */
    public static final HashSet<String> percentKeys = toHashSet(
            "play_progress", "read_progress",
            "click_x_percent", "click_y_percent"
    );
    public static final HashSet<String> pageNumberKeys = toHashSet(
            "page_no", "click_position", "episode", "total_episode"
    );
    public static final HashSet<String> numericKeys = toHashSet(
            "play_duration", "play_speed", "video_duration", "drama_duration", "pre_episode",
            "coin_quantity", "coin_consume_amount", "coin_balance_before", "coin_balance_after", "amount",
            "search_result_count", "screen_width", "screen_height", "screen_dpi",
            "page_load_time", "flag", "available_storage", "storage", "fill_count", "load_duration",
            "position"
    );
    /**
     * Values outside the bounds are dropped, e.g. the 13-digit 1700000000000 exceeds the upper
     * bound.
     */
    public static final HashSet<String> timestampKeys = toHashSet(
            "post_create_time", "vip_expiration_time"
    );

    public static HashSet<String> toHashSet(String... items) {
        return new HashSet<>(Arrays.asList(items));
    }

    /**
     * Null, JSONObject.NULL, nested objects and arrays all give null, so callers treat them as
     * missing; numbers and booleans become text, e.g. 12 gives "12" and true gives "true".
     */
    public static String asTrimmedString(Object value) {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            return String.valueOf(value).trim();
        }
        return null;
    }
    /**
     * Walks objects and arrays recursively; any leaf other than null, string, number or boolean,
     * such as a Map or a custom object, makes the whole value unsafe.
     */
    public static boolean isJsonSafe(Object value) {
        if (value == null || value == JSONObject.NULL) return true;
        if (value instanceof String || value instanceof Number || value instanceof Boolean) return true;

        if (value instanceof JSONObject) {
            JSONObject jsonObj = (JSONObject) value;
            Iterator<String> keys = jsonObj.keys();
            while (keys.hasNext()) {
                if (!isJsonSafe(jsonObj.opt(keys.next()))) return false;
            }
            return true;
        }

        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                if (!isJsonSafe(array.opt(i))) return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Counts Java chars, not code points; str must be non-null or length() throws.
     */
    public static String truncateString(int maxCharCount, String str) {
        if (str.length() <= maxCharCount) {
            return str;
        }
        return str.substring(0, maxCharCount);
    }

    /**
     * A missing key is a no-op; scalar values are replaced by their trimmed, truncated text and
     * nested objects or arrays are left as they are.
     */
    public static void truncateField(JSONObject json, String keyField, int maxCharCount) throws JSONException {
        if (json.has(keyField)) {
            Object val = json.opt(keyField);
            String str = asTrimmedString(val);
            if (str != null) {
                json.put(keyField, truncateString(maxCharCount, str));
            }
        }
    }

    public static JSONObject sanitizeProperties(JSONObject raw, String eventName) throws JSONException {
        JSONObject safe = new JSONObject();
        for (Iterator<String> it = raw.keys(); it.hasNext(); ) {
            String key = it.next();
            Object value = raw.opt(key);
            // Fingerprint keys are skipped before any other check, so even an unsafe value under
            // one cannot reject the event.
            if (NativePayloadSanitizer.isFingerprintKey(key)) {
                continue;
            }
            // Maps, lists and arrays are converted and stripped of fingerprint keys at every level
            // before the safety check sees them.
            value = NativePayloadSanitizer.sanitizeValue(value);
            // 0. 校验 key 是否仅包含字母、数字和下划线
            if (!key.matches("^[A-Za-z0-9_]+$")) {
                // Keys such as "page-name" or "page name" are dropped silently; an empty key fails
                // the pattern too.
                continue;
            }

            // 1. 仅允许 JSON 安全类型
            if (!isJsonSafe(value)) {
                // One unsafe value, even nested deep inside an array, rejects the event.
                return null; // 返回 null 表示拒绝整条事件
            }

            // ad_id：格式处理（去空格、去空项、多个用逗号连接）
            if ("ad_id".equals(key)) {
                // E.g. " a, ,b " becomes "a,b"; a value of only commas and spaces leaves ad_id
                // out, and a number such as 123 is kept as the text "123".
                String rawAdIds = asTrimmedString(value);
                if (rawAdIds == null) {
                    continue;
                } else {
                    StringBuilder adIds = new StringBuilder();
                    for (String id : rawAdIds.split(",")) {
                        id = id.trim();
                        if (!id.isEmpty()) {
                            if (adIds.length() > 0) {
                                adIds.append(',');
                            }
                            adIds.append(id);
                        }
                    }
                    rawAdIds = adIds.toString();
                    if (!rawAdIds.isEmpty()) {
                        safe.put(key, rawAdIds);
                    }
                    continue;
                }
            }

            // 4. ID 字段校验（内容 ID 为空时拒绝整条事件）
            if (videoIdKeys.contains(key)) {
                // Stored as trimmed text, so a numeric id like 42 is sent as "42".
                String idStr = asTrimmedString(value);
                if (idStr == null || idStr.isEmpty()) {
                    return null;
                }
                safe.put(key, idStr);
                continue;
            }

            if (orderIdKeys.contains(key)) {
                String orderId = asTrimmedString(value);
                if (orderId != null && !orderId.isEmpty()) {
                    safe.put(key, orderId);
                }
                continue;
            }

            // 5. 字符串字段校验（截断）
            if (nameKeys.contains(key)) {
                String s = asTrimmedString(value);
                if (s != null) {
                    safe.put(key, truncateString(128, s));
                }
                continue;
            }

            if (titleKeys.contains(key)) {
                String s = asTrimmedString(value);
                if (s != null) {
                    safe.put(key, truncateString(256, s));
                }
                continue;
            }

            if (textKeys.contains(key)) {
                String s = asTrimmedString(value);
                if (s != null) {
                    safe.put(key, truncateString(500, s));
                }
                continue;
            }

            // 6.百分比字段（0~100）
            if (percentKeys.contains(key)) {
                // toLongOrNull truncates floats toward zero and needs plain integer text for
                // strings.
                Long p = toLongOrNull(value);
                if (p != null && p >= 0 && p <= 100) {
                    safe.put(key, p);
                }
                continue;
            }

            // 7.页码/位置字段（>=1）
            if (pageNumberKeys.contains(key)) {
                Long num = toLongOrNull(value);
                if (num != null && num >= 1) {
                    safe.put(key, num);
                }
                continue;
            }

            // 8.数值字段（>=0）
            if (numericKeys.contains(key)) {
                Long num = toLongOrNull(value);
                // E.g. screen_width -1 is kept for sdk_init but dropped for any other event, and
                // -2 is always dropped.
                long minValue = "sdk_init".equals(eventName) ? -1L : 0L;
                if (num != null && num >= minValue) { // sdk_init 事件中的数值允许为 -1
                    safe.put(key, num);
                }
                continue;
            }

            // 9.时间戳字段（2000年之后，2100年之前）
            if (timestampKeys.contains(key)) {
                Long ts = toLongOrNull(value);
                if (ts != null && ts >= 946684800L && ts <= 4102444800L) {
                    safe.put(key, ts);
                }
                continue;
            }

            // 10.通用截断：若仍可能过长
            if (value instanceof String) {
                String s = (String) value;
                // Keys not in any set fall through here: long strings are cut to 500 characters
                // and numbers, booleans and nested JSON are copied unchanged.
                if (s.length() > 500) {
                    safe.put(key, s.substring(0, 500));
                    continue;
                }
            }
            safe.put(key, value);
        }

        // 11.对剧集事件强制 drama_id、video_id 必不为空
        if (dramaActionNames.contains(eventName)) {
            // Checks the sanitized output, so a value dropped earlier counts as missing; drama_id
            // belongs to no key set and arrives through the generic path, and a numeric id is
            // rewritten as text.
            for (String key : new String[]{"drama_id", "video_id"}) {
                Object value = safe.opt(key);
                String s = asTrimmedString(value);
                if (s == null || s.isEmpty()) {
                    return null;
                } else {
                    safe.put(key, s);
                }
            }
        }
        // 12.对特定事件强制 post_id 必不为空
        if (("video_event".equals(eventName) && "post_video".equals(asTrimmedString(safe.opt("video_content_type"))))
                || postActionNames.contains(eventName)) {
            // Required when the event is a post action, or a video_event whose trimmed
            // video_content_type is exactly "post_video".
            Object value = safe.opt("post_id");
            String s = asTrimmedString(value);
            if (s == null || s.isEmpty()) {
                return null;
            } else {
                safe.put("post_id", s);
            }

        } else if ("video_event".equals(eventName)) {
            // Any other video_event loses post_id, so it only travels with post videos.
            safe.remove("post_id");
        }

        return safe;
    }

    /**
     * Integral boxed types widen directly; Float and Double truncate toward zero and NaN or
     * infinity give null; strings must be plain integers, so "3.5" gives null, as do booleans and
     * other Number types.
     */
    public static Long toLongOrNull(Object obj) {
        try {
            if (obj instanceof Integer || obj instanceof Long || obj instanceof Short || obj instanceof Byte) {
                return ((Number) obj).longValue();
            }
            if (obj instanceof Float || obj instanceof Double) {
                double d = ((Number) obj).doubleValue();
                if (Double.isNaN(d) || Double.isInfinite(d)) return null;
                return (long) d;
            }
            if (obj instanceof String) {
                return Long.parseLong(((String) obj).trim());
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
