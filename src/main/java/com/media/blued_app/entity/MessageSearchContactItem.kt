/*
 * A contact row in the search list, with subtitle and match count.
 */
package com.media.blued_app.entity

data class MessageSearchContactItem(
    val conversationId: String,
    val targetId: String,
    val title: String,
    val avatarUrl: String?,
    val subtitle: String,
    val matchedCount: Int
) : MessageSearchListItem
