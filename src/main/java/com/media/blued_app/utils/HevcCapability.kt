package com.media.blued_app.utils

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Build
import java.util.Locale

/**
 * HEVC 硬解能力检测工具类
 * - 首次调用时同步完成 MediaCodec 探测
 * - 之后都从缓存直接读取，无额外开销
 *
 * 使用方法：
 *   val supported = HevcCapability.instance.isHevcSupported()
 */
class HevcCapability {

    companion object {
        // 单例实例
        val instance: HevcCapability = HevcCapability()

        // 缓存的探测结果，null 表示尚未探测完成
        @Volatile
        var cachedSupport: Boolean? = null

        /**
         * 执行 HEVC 能力探测（同步，但应在后台线程调用）
         *
         * 探测规则：
         * 1. 遍历所有编解码器，只看解码器（非编码器）
         * 2. 要求是硬件加速解码器（排除软解）
         * 3. 在 supportedTypes 中查找 video/hevc MIME 类型
         */
        fun probeHevcSupport(): Boolean {
            // Any exception counts as unsupported, and that false is cached, so the probe is never
            // retried.
            return runCatching {
                MediaCodecList(MediaCodecList.ALL_CODECS)
                    .codecInfos
                    .any { codecInfo ->
                        !codecInfo.isEncoder &&
                                codecInfo.isHardwareDecoder() &&
                                codecInfo.supportedTypes.any { mimeType ->
                                    mimeType.equals("video/hevc", ignoreCase = true)
                                }
                    }
            }.getOrElse { false }
        }

        /**
         * 检测某个解码器是否为硬件加速
         *
         * - API 29（Android 10）以上：使用官方 isHardwareAccelerated 属性，最准
         * - API 29 以下：通过解码器名称启发式判断，软件解码器名称通常带有特定前缀
         *
         * @return true 表示硬件加速，false 表示软件解码或无法判断
         */
        fun MediaCodecInfo.isHardwareDecoder(): Boolean {
            // Android 10+：直接用官方属性
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return isHardwareAccelerated
            }
            // Android 10 以下：名称启发式判断（软件解码器特征）
            val name = name.lowercase(Locale.ROOT)
            // Names matching none of these substrings count as hardware decoders.
            val isSoftware = name.contains("google") ||
                    name.contains("ffmpeg") ||
                    name.contains(".sw.") ||
                    name.startsWith("c2.android") ||
                    name.contains("android.hevc")
            return !isSoftware
        }
    }

    /**
     * 判断当前设备是否支持 HEVC 硬件解码
     *
     * - 首次调用时同步触发探测并写入缓存
     * - 之后直接返回缓存值，零开销
     *
     * @return true 表示支持，false 表示不支持。
     */
    fun isHevcSupported(): Boolean {
        // Fast path without the lock. The volatile field makes the result written under the lock
        // visible here.
        cachedSupport?.let { return it }
        // 使用同步锁确保只探测一次
        synchronized(this) {
            // Checked again because another thread may have finished the probe while this one
            // waited for the lock.
            cachedSupport?.let { return it }
            val result = probeHevcSupport()
            cachedSupport = result
            return result
        }
    }
}
