package com.talrorel.core.impl.media

import android.graphics.Bitmap

/**
 * 图片压缩参数（可独立配置）。
 *
 * @param enabled 是否启用压缩；默认 true
 * @param minBytesToCompress 触发压缩的最小字节数；默认 2MB
 * @param quality 压缩质量（0~100）；默认 82
 * @param maxWidth 目标最大宽度（像素）；默认 1920
 * @param maxHeight 目标最大高度（像素）；默认 1920
 * @param maxBytes 压缩后期望的最大字节数；默认 2MB
 * @param skipGif 是否跳过 GIF；默认 true
 * @param outputFormat 输出格式；默认 JPEG
 */
data class LDImageCompressOptions(
    val enabled: Boolean = true,
    val minBytesToCompress: Long = 2 * 1024L * 1024L,
    val quality: Int = 82,
    val maxWidth: Int = 1920,
    val maxHeight: Int = 1920,
    val maxBytes: Long = 2 * 1024L * 1024L,
    val skipGif: Boolean = true,
    val outputFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
)
