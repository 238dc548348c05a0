package com.drarelia.analyticssdk.manager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.drarelia.analyticssdk.utils.AnalyticsUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * sdk_init 事件的 payload：设备标识、设备与系统信息、初始化环境字段与是否调试包。
 * 设备指纹（DeviceFingerprintUtil）也由这些字段计算。
 */
public final class SdkInitPayloadBuilder {

    private SdkInitPayloadBuilder() {
    }

    public static LinkedHashMap<String, Object> build(Context context, boolean debug, Map<String, Object> ids) {
        LinkedHashMap<String, Object> payload = new LinkedHashMap<>();
        if (ids != null) payload.putAll(ids);
        payload.put("os_family", "Android");
        payload.put("brand", orEmpty(Build.BRAND));
        payload.put("manufacturer", orEmpty(Build.MANUFACTURER));
        payload.put("model", orEmpty(Build.MODEL));
        payload.put("abi", Build.SUPPORTED_ABIS != null && Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "");
        payload.put("build_hardware", orEmpty(Build.HARDWARE));
        payload.put("build_product", orEmpty(Build.PRODUCT));
        payload.put("build_fingerprint", orEmpty(Build.FINGERPRINT));
        int baseband = -1;
        if (context != null) {
            try {
                baseband = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY) ? 1 : 0;
            } catch (Exception ignored) {
            }
        }
        payload.put("has_baseband", baseband);
        payload.putAll(AnalyticsUtils.getSdkInitEnvironmentFields());
        payload.put("is_debug", debug ? 1 : 0);
        return payload;
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
