package com.drarelia.analyticssdk.utils;

/**
 * SDK 日志开关：打开时上报请求与响应写入日志。
 */
public final class SdkLog {

    public static volatile boolean enabled = false;

    private SdkLog() {
    }
}
