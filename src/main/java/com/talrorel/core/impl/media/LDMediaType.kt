/*
 * Media kind stored in each LDMediaProcessResult: Image, Video or Other.
 */
package com.talrorel.core.impl.media

/**
 * 媒体类型。
 */
enum class LDMediaType {
    Image,
    Video,
    Other
}
