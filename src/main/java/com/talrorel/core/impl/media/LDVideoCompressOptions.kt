package com.talrorel.core.impl.media

// 视频压缩配置：
// - enabled：是否启用视频压缩。
// - quality：压缩质量档位。
// - minBytesToCompress：小于该字节阈值时跳过压缩。
// - keepOriginalResolution：是否尽量保持原始分辨率。
// - bitrateMbps：目标码率（Mbps），传 null 表示不显式强制码率。
// - disableAudio：是否去除音频轨，仅输出画面。
// - width/height：目标分辨率高宽（像素）。
// - minBitrateCheckEnabled：码率下限回退开关（可取消最小码率约束，默认 true）。
data class LDVideoCompressOptions(
    val enabled: Boolean = true,
    val quality: LDVideoQuality = LDVideoQuality.MEDIUM,
    val minBytesToCompress: Long = 2L * 1024 * 1024, // 小于 2MB 直接跳过视频压缩
    val keepOriginalResolution: Boolean = false,
    val bitrateMbps: Double? = null,
    val disableAudio: Boolean = false,
    val width: Int? = null,
    val height: Int? = null,
    val minBitrateCheckEnabled: Boolean = true
)
