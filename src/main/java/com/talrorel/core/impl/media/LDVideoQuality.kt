/*
 * Bitrate tiers from highest to lowest, and LDVideoCompressOptions defaults to MEDIUM.
 */
package com.talrorel.core.impl.media

/**
 * 视频压缩码率档位。
 */
enum class LDVideoQuality {
    VERY_HIGH,
    HIGH,
    MEDIUM,
    LOW,
    VERY_LOW
}
