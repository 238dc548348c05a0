/*
 * Exposes the public chat API as one object that implements the chat, session, message action and
 * query contracts. Nearly every call is forwarded to a shared component. Listener calls edit the
 * listener collections of the chat and pass-through event centers directly. Sending goes to the
 * message manager, session calls go to the current session agent, and queries go to the message
 * query manager. Target-based query overloads reduce the target to its conversation id and call
 * the same methods as the id-based overloads. Only card sharing does work of its own: it expands
 * the targets into dispatch plans before handing them to the dispatch service.
 */
package com.talrorel.core.impl.chat

import com.talrorel.core.common.chat.contract.ILDChatManager
import com.talrorel.core.common.chat.contract.ILDChatMessageActionManager
import com.talrorel.core.common.chat.contract.ILDChatQueryManager
import com.talrorel.core.common.chat.contract.ILDChatSessionManager
import com.talrorel.core.common.chat.listener.LDChatListener
import com.talrorel.core.common.chat.listener.LDPassThroughListener
import com.talrorel.core.common.chat.model.LDChatTarget
import com.talrorel.core.common.chat.query.LDChatPageCursor
import com.talrorel.core.common.chat.query.LDChatWindowCursor
import com.talrorel.core.common.message.send.LDMessageSendEvent
import com.talrorel.core.common.message.send.LDSendMessageParam
import com.talrorel.core.common.share.dispatch.LDDispatchExecutionResult
import com.talrorel.core.common.share.dispatch.LDForwardMessageParam
import com.talrorel.core.common.share.dispatch.LDSendDispatchParam
import com.talrorel.core.common.share.dispatch.LDShareCardDispatchParam
import com.talrorel.core.impl.chat.listener.LDChatEventCenter
import com.talrorel.core.impl.chat.listener.LDPassThroughEventCenter
import com.talrorel.core.impl.chat.runtime.LDCurrentChatSessionAgent
import com.talrorel.core.impl.session.readyUserId

/** Public SDK 聊天导航门面，只负责编排共享对象和转发。 */
internal object LDChatManagerImpl : ILDChatManager, ILDChatSessionManager, ILDChatMessageActionManager, ILDChatQueryManager {

    /** 添加聊天监听。 */
    override fun addChatListener(listener: LDChatListener) {
        // The listener goes straight into the shared dispatcher's collection, and this method does
        // no duplicate check, so adding the same listener twice follows that collection's own add.
        LDChatEventCenter.chatDispatcher.listeners.add(listener)
    }

    /** 移除聊天监听。 */
    override fun removeChatListener(listener: LDChatListener) {
        // Removal relies on the collection's own remove, and nothing here checks whether the
        // listener was ever added.
        LDChatEventCenter.chatDispatcher.listeners.remove(listener)
    }

    /** 注册专用自定义消息监听。 */
    override fun addPassThroughListener(listener: LDPassThroughListener) {
        // Pass-through listeners are kept in a different dispatcher from chat listeners, so each
        // kind must be removed through its own method.
        LDPassThroughEventCenter.passThroughDispatcher.listeners.add(listener)
    }

    /** 移除专用自定义消息监听。 */
    override fun removePassThroughListener(listener: LDPassThroughListener) {
        LDPassThroughEventCenter.passThroughDispatcher.listeners.remove(listener)
    }

    /** 执行消息删除动作并返回正式动作结果。 */
    override suspend fun deleteMessageFromServer(conversationId: String, messageId: String): Result<Unit> {
        // The mutation manager's Result is handed back unchanged, with no mapping of failures
        // here.
        return LDConversationMessageMutationManager.deleteMessageFromServer(
            conversationId = conversationId,
            messageId = messageId,
        )
    }

    /** 删除消息。 */
    override suspend fun deleteMessage(conversationId: String, messageId: String): Result<Unit> {
        // This calls a different mutation-manager method than deleteMessageFromServer, and its
        // Result is likewise returned as is.
        return LDConversationMessageMutationManager.deleteMessage(
            conversationId = conversationId,
            messageId = messageId,
        )
    }
    /** 发送消息。 */
    override fun send(
        param: LDSendMessageParam,
        listener: (LDMessageSendEvent) -> Unit,
    ): String {
        // The id string and all send events come from the message manager, and the listener is
        // passed through untouched.
        return LDMessageManagerImpl.sendMessage(param, listener)
    }

    /** 向每个目标派发分享卡，有说明文字时再追加一条文本消息。 */
    override suspend fun shareCard(param: LDShareCardDispatchParam): LDDispatchExecutionResult {
        // An explicit sender id is trimmed first; a blank one, for example "  ", becomes null, and
        // the id from readyUserId() is used instead.
        val senderId = param.senderId.trim().ifBlank { null } ?: readyUserId()
        // When no sender id can be found, nothing is dispatched, and the result holds only the
        // dispatch failure as its first failure.
        if (senderId.isNullOrBlank()) {
            return LDDispatchExecutionResult(firstFailure = dispatchFailure())
        }
        // Plans are built target by target in the order given, with the card before any text, so
        // two targets with a note give four plans: card A, text A, card B, text B.
        val plans = param.targets.flatMap { target ->
            buildList {
                add(
                    LDSendDispatchParam.ShareCard(
                        senderId = senderId,
                        target = target,
                        payload = param.payload,
                        summary = param.summary,
                    ),
                )
                // The note is trimmed again for each target, and an empty or whitespace-only note
                // adds no text plan.
                param.note.trim().ifBlank { null }?.let { normalizedNote ->
                    add(
                        LDSendDispatchParam.Text(
                            senderId = senderId,
                            target = target,
                            text = normalizedNote,
                        ),
                    )
                }
            }
        }
        // All plans go to the dispatch service in one call, and its result is returned as is; an
        // empty target list gives an empty plan list.
        return LDChatDispatchService.dispatchAll(plans)
    }

    /** 转发已有消息。 */
    override suspend fun forward(param: LDForwardMessageParam) = LDChatDispatchService.forward(param)

    /** 进入会话。 */
    override suspend fun enterSession(target: LDChatTarget) = LDCurrentChatSessionAgent.enterSession(target)

    /** 离开当前会话。 */
    override suspend fun leaveSession() = LDCurrentChatSessionAgent.leaveSession()

    /** 标记会话已读。 */
    override suspend fun markRead(target: LDChatTarget) = LDCurrentChatSessionAgent.markRead(target)

    /** 加载最新一页消息。 */
    override suspend fun loadLatestPage(target: LDChatTarget, pageSize: Int) =
        LDChatMessageQueryManagerImpl.loadLatestPage(target.conversationId, pageSize)

    /** 加载游标之后的一页消息。 */
    override suspend fun loadPageAfter(target: LDChatTarget, cursor: LDChatWindowCursor, pageSize: Int) =
        LDChatMessageQueryManagerImpl.loadPageAfter(target.conversationId, cursor, pageSize)

    /** 加载游标之前的一页消息。 */
    override suspend fun loadPageBefore(target: LDChatTarget, cursor: LDChatPageCursor, pageSize: Int) =
        LDChatMessageQueryManagerImpl.loadPageBefore(target.conversationId, cursor, pageSize)

    /** 观察消息运行时状态。 */
    override fun observeMessageRuntime(target: LDChatTarget) =
        LDChatMessageQueryManagerImpl.observeMessageRuntime(target.conversationId)

    /** 观察消息列表。 */
    override fun observeMessages(target: LDChatTarget) =
        LDChatMessageQueryManagerImpl.observeMessages(target.conversationId)

    /** 解析被引用的消息。 */
    override suspend fun resolveQuotedMessage(target: LDChatTarget, messageId: String) =
        LDChatMessageQueryManagerImpl.resolveQuotedMessage(target.conversationId, messageId)

    /** 按会话 ID 加载最新一页消息。 */
    override suspend fun loadLatestPage(conversationId: String, pageSize: Int) =
        LDChatMessageQueryManagerImpl.loadLatestPage(conversationId, pageSize)

    /** 按会话 ID 加载游标之后的一页消息。 */
    override suspend fun loadPageAfter(conversationId: String, cursor: LDChatWindowCursor, pageSize: Int) =
        LDChatMessageQueryManagerImpl.loadPageAfter(conversationId, cursor, pageSize)

    /** 按会话 ID 加载游标之前的一页消息。 */
    override suspend fun loadPageBefore(conversationId: String, cursor: LDChatPageCursor, pageSize: Int) =
        LDChatMessageQueryManagerImpl.loadPageBefore(conversationId, cursor, pageSize)

    /** 按会话 ID 观察消息运行时状态。 */
    override fun observeMessageRuntime(conversationId: String) =
        LDChatMessageQueryManagerImpl.observeMessageRuntime(conversationId)

    /** 按会话 ID 观察消息列表。 */
    override fun observeMessages(conversationId: String) =
        LDChatMessageQueryManagerImpl.observeMessages(conversationId)

    /** 按会话 ID 解析被引用的消息。 */
    override suspend fun resolveQuotedMessage(conversationId: String, messageId: String) =
        LDChatMessageQueryManagerImpl.resolveQuotedMessage(conversationId, messageId)

    /** 查找单条本地消息。 */
    override suspend fun findLocalMessage(messageId: String) =
        LDChatMessageQueryManagerImpl.findLocalMessage(messageId)

    /** 批量查找本地消息。 */
    override suspend fun findLocalMessages(messageIds: List<String>) =
        LDChatMessageQueryManagerImpl.findLocalMessages(messageIds)

    /** 以指定消息为锚点加载前后窗口。 */
    override suspend fun loadWindow(messageId: String, beforeCount: Int, afterCount: Int) =
        LDChatMessageQueryManagerImpl.loadWindow(messageId, beforeCount, afterCount)

    /** 搜索本地文本消息。 */
    override suspend fun searchLocalTextMessages(keyword: String) =
        LDChatMessageQueryManagerImpl.searchLocalTextMessages(keyword)

}
