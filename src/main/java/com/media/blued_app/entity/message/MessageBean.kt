package com.media.blued_app.entity.message

import com.google.gson.annotations.SerializedName

/**
 * One customer-service chat message; isMe marks the user's own messages, which get the user's row
 * layout, and type "image" makes content a picture url.
 */
class MessageBean(
    @field:SerializedName("user_id") val userId: String? = null,
    @field:SerializedName("content") val content: String? = null,
    @field:SerializedName("head_img") val headImg: String? = null,
    @field:SerializedName("to_head_img") val toHeadImg: String? = null,
    @field:SerializedName("type") val type: String? = null,
    @field:SerializedName("is_me") val isMe: Boolean = false,
) {
    fun isImage(): Boolean = type == "image"
}
