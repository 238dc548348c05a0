/*
 * Marks one conversation as read through the SDK once login is ensured, and reports success to an
 * optional callback.
 */
package com.media.blued_app.im

import com.talrorel.core.common.conversation.param.LDMarkConversationReadParam
import com.talrorel.core.common.sdk.LDClient

internal suspend fun markConversationReadBody(id: String, callback: ((Boolean) -> Unit)?) {
    // Not being logged in, or any thrown exception, gives false.
    val success = runCatching {
        if (!ImBridge.ensureLoggedIn()) {
            return@runCatching false
        }
        LDClient.conversationManager.markConversationRead(
            LDMarkConversationReadParam(conversationId = id)
        ).isSuccess
    }.getOrDefault(false)
    callback?.invoke(success)
}
