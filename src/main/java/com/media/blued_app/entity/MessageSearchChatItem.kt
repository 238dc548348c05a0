/*
 * A chat row in the message search list, with its match count.
 */
package com.media.blued_app.entity

data class MessageSearchChatItem(
    val conversationId: String,
    val targetId: String,
    val title: String,
    val avatarUrl: String?,
    val preview: String,
    val matchedCount: Int
) : MessageSearchListItem
