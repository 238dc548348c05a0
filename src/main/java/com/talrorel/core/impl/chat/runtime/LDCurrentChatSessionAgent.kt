package com.talrorel.core.impl.chat.runtime

import com.talrorel.core.common.chat.model.LDChatTarget
import com.talrorel.core.common.conversation.param.LDMarkConversationReadParam
import com.talrorel.core.common.error.LDSdkError
import com.talrorel.core.common.error.LDSdkException
import com.talrorel.core.impl.conversation.LDConversationMutationService
import com.talrorel.core.impl.session.readyUserId

/**
 * The chat the user has open. While a conversation is the current one, its incoming messages are
 * reported read as they arrive (LDChatStateSyncCoordinator asks LDConversationRuntimeStore).
 * Entering a chat also marks what is already there read.
 */
internal object LDCurrentChatSessionAgent {

    suspend fun enterSession(target: LDChatTarget): Result<Unit> {
        val userId = readyUserId() ?: return notReady()
        LDConversationRuntimeStore.startSession(owner = userId, conversationId = target.conversationId)
        return markRead(target)
    }

    suspend fun leaveSession(): Result<Unit> {
        val userId = readyUserId() ?: return notReady()
        LDConversationRuntimeStore.endSession(owner = userId)
        return Result.success(Unit)
    }

    suspend fun markRead(target: LDChatTarget): Result<Unit> {
        return LDConversationMutationService.markConversationRead(
            LDMarkConversationReadParam(conversationId = target.conversationId),
        )
    }

    private fun notReady(): Result<Unit> = Result.failure(LDSdkException(LDSdkError.SDK_USER_SCOPE_NOT_READY))
}
