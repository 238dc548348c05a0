/*
 * Chooses the Main-scene base URL, and File and Unknown both use the file base.
 */
package com.talrorel.core.impl.media

/**
 * 媒体地址类型（用于决定走图片/视频/文件拼接规则）。
 */
internal enum class LDMediaUrlType {
    Image,
    Video,
    File,
    Unknown
}
