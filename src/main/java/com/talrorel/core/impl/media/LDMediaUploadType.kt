package com.talrorel.core.impl.media

/**
 * What a transcoded upload is for.
 */
enum class LDMediaUploadType {
    Avatar,
    FeedbackImage
}
