/*
 * One matched message with its conversation; not a search list item.
 */
package com.media.blued_app.entity

data class MessageSearchDetailItem(
    val messageId: String,
    val conversationId: String,
    val targetId: String,
    val title: String,
    val avatarUrl: String?,
    val preview: String
)
