/*
 * Deletes one conversation in the SDK after clearing its history, then reports the outcome to an
 * optional callback. If it fails, the given ids are taken out of
 * ImBridge.suppressedConversationIds.
 */
package com.media.blued_app.im

import com.talrorel.core.common.conversation.param.LDClearConversationHistoryParam
import com.talrorel.core.common.conversation.param.LDDeleteConversationParam
import com.talrorel.core.common.sdk.LDClient

internal suspend fun deleteLocalConversationBody(
    normalizedIds: List<String>,
    callback: ImDeleteConversationCallback?,
    primaryId: String
) {
    val ok = runCatching {
        if (!ImBridge.ensureLoggedIn()) return@runCatching false
        // History clearing has its own runCatching so that a failure there does not stop the
        // deletion. Only the delete result sets ok.
        runCatching {
            LDClient.conversationManager.clearConversationHistory(
                LDClearConversationHistoryParam(primaryId)
            )
        }
        LDClient.conversationManager.deleteConversation(LDDeleteConversationParam(primaryId)).isSuccess
    }.getOrDefault(false)
    if (!ok) {
        normalizedIds.forEach { cid ->
            ImBridge.suppressedConversationIds.remove(cid)
        }
    }
    callback?.onComplete(ok)
}
