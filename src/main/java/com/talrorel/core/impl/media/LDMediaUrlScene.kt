/*
 * Main picks the base URL by type, while Thumb always uses the image base.
 */
package com.talrorel.core.impl.media

/**
 * 媒体地址用途（主内容或预览）。
 */
internal enum class LDMediaUrlScene {
    Main,
    Thumb
}
