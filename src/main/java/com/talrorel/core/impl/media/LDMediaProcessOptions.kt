package com.talrorel.core.impl.media

import com.talrorel.core.impl.storage.LDManagedFileScope

/**
 * 上传前媒体处理配置。
 *
 * [image] 为图片处理参数；[video] 为视频处理参数。
 * [originalScope] 为原图/原视频输出目录，默认写入 Cache。
 * [compressedScope] 为压缩产物输出目录，默认写入 Cache。
 * [fallbackToOriginalWhenCompressionFails] 为压缩失败时是否自动降级为原图继续上传。
 */
data class LDMediaProcessOptions(
    val image: LDImageCompressOptions = LDImageCompressOptions(),
    val video: LDVideoCompressOptions = LDVideoCompressOptions(),
    val originalScope: LDManagedFileScope = LDManagedFileScope.Cache,
    val compressedScope: LDManagedFileScope = LDManagedFileScope.Cache,
    val fallbackToOriginalWhenCompressionFails: Boolean = true
)
