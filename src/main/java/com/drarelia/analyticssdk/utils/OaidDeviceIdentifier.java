package com.drarelia.analyticssdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.LinkedHashMap;
import java.util.UUID;

/**
 * 设备标识：OAID/AAID（厂商服务提供时）、ANDROID_ID 与本机生成并保存的 GUID，按此顺序取第一个非空值作为 device_id。
 */
public final class OaidDeviceIdentifier {

    /** 标识加载完成的回调，参数为全部标识（oaid、aaid、android_id、guid）。 */
    public interface AdvertisingIdCallback {
        void onIdsLoaded(LinkedHashMap<String, Object> allIds);
    }

    private static final String[] ID_ORDER = {"oaid", "aaid", "android_id", "guid"};

    private OaidDeviceIdentifier() {
    }

    /**
     * No vendor OAID/AAID service answers on this host, so those two are "". The GUID is made once
     * and kept in the SDK's preferences.
     */
    public static LinkedHashMap<String, Object> collectDeviceIds(Context context) {
        LinkedHashMap<String, Object> ids = new LinkedHashMap<>();
        ids.put("oaid", "");
        ids.put("aaid", "");
        String androidId = null;
        String guid = "";
        if (context != null) {
            try {
                androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception ignored) {
            }
            SharedPreferences prefs = context.getSharedPreferences("analytics_sdk_ids", Context.MODE_PRIVATE);
            guid = prefs.getString("guid", "");
            if (guid == null || guid.isEmpty()) {
                guid = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("guid", guid).apply();
            }
        }
        ids.put("android_id", androidId == null ? "" : androidId);
        ids.put("guid", guid);
        return ids;
    }

    public static String resolveDeviceId(LinkedHashMap<String, Object> ids) {
        if (ids == null) return "";
        for (String key : ID_ORDER) {
            Object value = ids.get(key);
            if (value != null && !String.valueOf(value).trim().isEmpty()) {
                return String.valueOf(value).trim();
            }
        }
        return "";
    }

    /** Collects the identifiers and hands them to the callback on the calling thread. */
    public static void loadAdvertisingIds(Context context, AdvertisingIdCallback callback) {
        LinkedHashMap<String, Object> ids = collectDeviceIds(context);
        if (callback != null) {
            callback.onIdsLoaded(ids);
        }
    }
}
