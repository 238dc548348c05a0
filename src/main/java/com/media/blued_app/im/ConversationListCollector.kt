/*
 * Runs the SDK conversation list through ImBridge.mapVisibleConversations and passes the result to
 * the callback with false.
 */
package com.media.blued_app.im

import com.talrorel.core.common.conversation.LDConversation

internal fun conversationListCollector(
    list: List<LDConversation>,
    callback: ImConversationListCallback
) {
    callback.onResult(ImBridge.mapVisibleConversations(list), false)
}
