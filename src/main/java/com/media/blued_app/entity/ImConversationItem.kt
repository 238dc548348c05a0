package com.media.blued_app.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Holds one conversation row as a Parcelable, so it can be put in an Intent or Bundle; blocked
 * defaults to false.
 */
@Parcelize
data class ImConversationItem(
    val conversationId: String,
    val targetId: String,
    val title: String,
    val avatarUrl: String?,
    val lastMessagePreview: String,
    val timeLabel: String,
    val unreadCount: Int,
    val blocked: Boolean = false
) : Parcelable
