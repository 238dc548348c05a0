/*
 * Maps the telephony data network type to a coarse label and reads the registered operator name,
 * both through the application context's TelephonyManager. Each method falls back to a fixed
 * value, "unknown" or an empty string, for a null context, a missing service or any Throwable, so
 * callers never get null or an exception.
 */
package com.drarelia.analyticssdk.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class NetworkTypeUtil {

    public static String getNetworkType(Context context) {
        try {
            if (context == null) {
                return "unknown";
            }
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager == null) {
                return "unknown";
            }
            // Without the phone-state permission this call can throw SecurityException, which the
            // catch below turns into "unknown".
            int networkType = telephonyManager.getDataNetworkType();
            // Codes not listed, including NETWORK_TYPE_UNKNOWN, fall through to the default label.
            switch (networkType) {
                case TelephonyManager.NETWORK_TYPE_GPRS:      // GPRS: 2.5G
                case TelephonyManager.NETWORK_TYPE_EDGE:      // EDGE: GSM 网络中向3G的过渡，属于2.75G
                case TelephonyManager.NETWORK_TYPE_1xRTT:     // CDMA2000 1xRTT
                case TelephonyManager.NETWORK_TYPE_IDEN:      // iDEN
                case TelephonyManager.NETWORK_TYPE_CDMA:      // CDMA: Code Division Multiple Access(CDMA: 码分多址接入)
                case TelephonyManager.NETWORK_TYPE_GSM:       // GSM
                    return "cellular_2g";

                case TelephonyManager.NETWORK_TYPE_UMTS:      // UMTS
                case TelephonyManager.NETWORK_TYPE_HSDPA:     // 高速下行分组接入
                case TelephonyManager.NETWORK_TYPE_HSUPA:     // 高速上行分组接入
                case TelephonyManager.NETWORK_TYPE_EVDO_0:    // 演进数据优化(Evolution Data Only 或 Evolution Data Optimized)
                case TelephonyManager.NETWORK_TYPE_EVDO_A:    // 扩增数据优化
                case TelephonyManager.NETWORK_TYPE_EVDO_B:    // 数据优化的扩展
                case TelephonyManager.NETWORK_TYPE_HSPA:      // HSPA: 高速分组接入
                case TelephonyManager.NETWORK_TYPE_EHRPD:     // EHRPD: 演进的高速分组无线电数据
                case TelephonyManager.NETWORK_TYPE_HSPAP:     // 改进的 HSPA
                case 17:  // TD-SCDMA
                    return "cellular_3g";

                case TelephonyManager.NETWORK_TYPE_LTE:       // LTE （长期演进）
                case 18:  // IWLAN
                case 19:  // LTE 载波聚合
                    return "cellular_4g";

                case TelephonyManager.NETWORK_TYPE_NR:        // 新空口
                    return "cellular_5g";

                default:
                    return "unknown";
            }
        } catch (Throwable ignored) {
            // Catching Throwable also covers errors such as NoSuchMethodError on platforms that
            // lack getDataNetworkType.
            return "unknown";
        }
    }

    /**
     * 获取当前注册网络的运营商名称。
     */
    public static String getOperatorName(Context context) {
        try {
            if (context == null) {
                return "";
            }
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // A missing manager or a null name gives an empty string, otherwise the name is
            // trimmed, e.g. " Carrier " becomes "Carrier".
            String operatorName = telephonyManager == null ? ""
                    : telephonyManager.getNetworkOperatorName();
            return operatorName == null ? "" : operatorName.trim();
        } catch (Throwable ignored) {
            return "";
        }
    }
}
