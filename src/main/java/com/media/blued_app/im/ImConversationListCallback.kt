/*
 * Receives one page of conversation list items and whether more pages remain.
 */
package com.media.blued_app.im

import com.media.blued_app.entity.ImConversationItem

fun interface ImConversationListCallback {
    fun onResult(items: List<ImConversationItem>, hasMore: Boolean)
}
