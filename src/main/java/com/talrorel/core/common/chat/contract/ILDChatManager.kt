package com.talrorel.core.common.chat.contract

import com.talrorel.core.common.chat.listener.LDChatListener
import com.talrorel.core.common.chat.listener.LDPassThroughListener
import com.talrorel.core.common.chat.model.LDChatTarget
import com.talrorel.core.common.chat.query.LDChatPageCursor
import com.talrorel.core.common.chat.query.LDChatQueryPageResult
import com.talrorel.core.common.chat.query.LDChatQueryRuntimeEvent
import com.talrorel.core.common.chat.query.LDChatWindowCursor
import com.talrorel.core.common.message.model.LDMessage
import com.talrorel.core.common.message.send.LDMessageSendEvent
import com.talrorel.core.common.message.send.LDSendMessageParam
import com.talrorel.core.common.share.dispatch.LDDispatchExecutionResult
import com.talrorel.core.common.share.dispatch.LDForwardMessageParam
import com.talrorel.core.common.share.dispatch.LDShareCardDispatchParam
import kotlinx.coroutines.flow.Flow

/**
 * The chat API of LDClient: sending, the current session, message actions, queries and listeners.
 */
interface ILDChatManager : ILDChatSessionManager, ILDChatMessageActionManager, ILDChatQueryManager {
    fun addChatListener(listener: LDChatListener)

    fun removeChatListener(listener: LDChatListener)

    fun addPassThroughListener(listener: LDPassThroughListener)

    fun removePassThroughListener(listener: LDPassThroughListener)

    /** Queues the message for sending and returns its message id; listener gets each send event. */
    fun send(param: LDSendMessageParam, listener: (LDMessageSendEvent) -> Unit = {}): String

    suspend fun shareCard(param: LDShareCardDispatchParam): LDDispatchExecutionResult

    suspend fun forward(param: LDForwardMessageParam): LDDispatchExecutionResult

    suspend fun loadLatestPage(target: LDChatTarget, pageSize: Int): LDChatQueryPageResult

    suspend fun loadPageAfter(target: LDChatTarget, cursor: LDChatWindowCursor, pageSize: Int): LDChatQueryPageResult

    suspend fun loadPageBefore(target: LDChatTarget, cursor: LDChatPageCursor, pageSize: Int): LDChatQueryPageResult

    fun observeMessageRuntime(target: LDChatTarget): Flow<LDChatQueryRuntimeEvent>

    fun observeMessages(target: LDChatTarget): Flow<List<LDMessage>>

    suspend fun resolveQuotedMessage(target: LDChatTarget, messageId: String): Boolean
}
