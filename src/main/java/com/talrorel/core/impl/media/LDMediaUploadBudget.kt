package com.talrorel.core.impl.media

/**
 * The bounds an uploaded image is scaled and re-encoded into: at most maxWidth x maxHeight pixels
 * and maxBytes bytes.
 */
enum class LDMediaUploadBudget(
    val maxWidth: Int,
    val maxHeight: Int,
    val maxBytes: Long
) {
    AVATAR(512, 512, 512 * 1024L),
    FEEDBACK_IMAGE(1920, 1920, 2 * 1024L * 1024L)
}
