/*
 * Holds one chat message for display; msgType defaults to "text" and the image and video fields
 * default to null.
 */
package com.media.blued_app.entity

data class PrivateMessageItem(
    val id: Int,
    val isSelf: Boolean,
    val content: String,
    val avatarUrl: String,
    val msgType: String = "text",
    val imageUrl: String? = null,
    val videoUrl: String? = null,
    val videoDurationSec: Long? = null,
    val showUndeliveredWarning: Boolean = false
)
