/*
 * Runs one single-scene private chat. start registers a listener, resolves the peer avatar, enters
 * the session, marks it read and then collects the SDK message stream. Each emitted list is mapped
 * to PrivateMessageItem values for the listener, and in parallel the latest history page is loaded
 * to seed the paging cursor. Each send builds a send param, checks it locally, runs a server
 * precheck on IO, then hands it to the chat manager on Main, where handleSendEvent turns the SDK
 * event into a SendCallback call. stop clears the per-session state so start can run again.
 */
package com.media.blued_app.im

import android.net.Uri
import com.talrorel.core.common.chat.model.LDChatTarget
import com.talrorel.core.common.chat.model.toImageSendParam
import com.talrorel.core.common.chat.model.toVideoSendParam
import com.talrorel.core.common.chat.query.LDChatPageCursor
import com.talrorel.core.common.message.model.LDMessage
import com.talrorel.core.common.message.send.LDConversationScene
import com.talrorel.core.common.message.send.LDMessageSendEvent
import com.talrorel.core.common.message.send.LDSendMessageParam
import com.talrorel.core.common.sdk.LDClient
import com.media.blued_app.GlobalData
import com.media.blued_app.entity.PrivateMessageItem
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * conversationId doubles as the peer user id and as the receiver id for every send.
 */
class ImPrivateMessageController(
    private val conversationId: String,
    private val peerName: String,
    private val peerAvatar: String?
) {

    /**
     * errorCode is 0 for success and for local failures; otherwise it carries the precheck status
     * or the SDK's resolved code.
     */
    interface SendCallback {
        fun onComplete(success: Boolean, errorMessage: String?, errorCode: Int)
    }

    interface Listener {
        /**
         * hasNewMessages is true only when the message list has grown since the previous publish.
         */
        fun onMessagesUpdated(messages: List<PrivateMessageItem>, hasNewMessages: Boolean)
        fun onFailure()
        fun onLoadHistoryFinished(hasMore: Boolean)
    }

    /**
     * SupervisorJob keeps one failed child, such as a send, from cancelling the other coroutines
     * in this scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Seeded by the latest-page load in start and advanced by each loadOlderMessages call; null or
     * hasMoreHistory false ends paging.
     */
    private var historyCursor: LDChatPageCursor? = null
    private var hasMoreHistory = true
    /**
     * Written from outside and read in handleSendEvent, where a successful send made while it is
     * true is still recorded as undelivered.
     */
    @Volatile
    var peerBlocked = false

    private var observeJob: Job? = null
    private var started = false

    /** 当前注册的监听器 */
    private var activeListener: Listener? = null

    /**
     * Compared by size only: a publish of 10 then 12 messages reports new, while 12 then 12 with
     * edited content does not. Resetting it to 0 in stop makes the first non-empty publish after a
     * restart report new.
     */
    private var lastPublishedMessageCount = 0
    @Volatile
    private var resolvedPeerAvatar: String = ""
    /**
     * Kept so republishMessages can map the same list again without waiting for the stream.
     */
    private var lastRawMessages: List<LDMessage> = emptyList()

    /**
     * Rebuilt on every publish, so changes to the user info or to the resolved avatar show up in
     * the next mapping.
     */
    private fun buildMapperContext(): ImMessageMapper.Context {
        val userInfo = GlobalData.userInfo
        return ImMessageMapper.Context(
            selfUserId = LDClient.runtimeManager.currentUserId().trim(),
            selfNickname = userInfo?.nickname?.trim().orEmpty(),
            selfAvatar = userInfo?.headico?.trim().orEmpty(),
            peerUserId = conversationId.trim(),
            peerNickname = peerName.trim(),
            peerAvatar = resolvedPeerAvatar.ifBlank { peerAvatar?.trim().orEmpty() },
            conversationId = conversationId.trim()
        )
    }

    private fun currentSenderId(): String {
        return LDClient.runtimeManager.currentUserId().trim()
    }

    /**
     * Gives a 32-character hex id; handleSendEvent uses it to mark undelivered messages.
     */
    private fun newClientMessageId(): String {
        return UUID.randomUUID().toString().replace("-", "")
    }

    /**
     * Local checks fail fast through the callback; only a passing precheck reaches the SDK send.
     */
    private fun sendMessage(param: LDSendMessageParam, callback: SendCallback) {
        if (!LDClient.isInitialized()) {
            notifySendComplete(callback, false, "IM 未初始化", 0)
            return
        }
        val conversationId = conversationId.trim()
        val precheckParams = ImChatApiUtil.resolvePrecheckParams(param)
        // Text that is blank after resolution is rejected before any network call.
        if (precheckParams.msgType == "text" && precheckParams.content.isBlank()) {
            notifySendComplete(callback, false, "消息内容不能为空", 0)
            return
        }
        // For media, empty resolved content means the media payload could not be read.
        if (precheckParams.msgType != "text" && precheckParams.content.isBlank()) {
            notifySendComplete(callback, false, "无法获取媒体内容", 0)
            return
        }
        // Installed before the async work so the guard is in place when the send happens.
        ImChatSendGuard.install()
        scope.launch(Dispatchers.IO) {
            val precheck = ImChatApiUtil.imPrecheckBeforeSendCheck(
                conversationId,
                precheckParams.msgType,
                precheckParams.content
            )
            // The send and all result handling run on Main after the IO precheck.
            withContext(Dispatchers.Main) {
                if (!precheck.success) {
                    // A blank server message falls back to a generic precheck text, and the status
                    // is logged with it.
                    val msg = precheck.errorMessage?.takeIf { it.isNotBlank() }
                        ?: ImSendErrorMessages.message(ImSendErrorMessages.Stage.PRECHECK_UNKNOWN)
                            .also { safe ->
                                ImSendErrorMessages.log(
                                    ImSendErrorMessages.Stage.PRECHECK_UNKNOWN,
                                    safe,
                                    precheck.errorStatus
                                )
                            }
                    notifySendComplete(callback, false, msg, precheck.errorStatus)
                    return@withContext
                }
                // Marked right before the send call, after the precheck has passed.
                ImChatSendContext.markImChatPreChecked()
                LDClient.chatManager.send(param) { event ->
                    handleSendEvent(this@ImPrivateMessageController, param, callback, event)
                }
            }
        }
    }

    fun sendText(text: String, callback: SendCallback) {
        sendMessage(
            LDSendMessageParam.Text(
                clientMessageId = newClientMessageId(),
                scene = LDConversationScene.SINGLE,
                senderId = currentSenderId(),
                receiverId = conversationId.trim(),
                text = text.trim()
            ),
            callback
        )
    }

    fun sendImage(
        uri: Uri,
        mimeType: String?,
        displayName: String?,
        width: Int?,
        height: Int?,
        callback: SendCallback
    ) {
        // Blank names and non-positive sizes become null; the given mimeType overrides the one the
        // helper set, via copy.
        sendMessage(
            LDChatTarget.Single(conversationId.trim()).toImageSendParam(
                newClientMessageId(),
                currentSenderId(),
                uri,
                fileName = displayName?.trim()?.takeIf { it.isNotEmpty() },
                width = width?.takeIf { it > 0 },
                height = height?.takeIf { it > 0 }
            ).copy(mimeType = mimeType),
            callback
        )
    }

    fun sendVideo(
        uri: Uri,
        mimeType: String?,
        displayName: String?,
        durationSeconds: Long?,
        width: Int?,
        height: Int?,
        callback: SendCallback
    ) {
        // Same normalization as sendImage; a duration of 0 or less becomes null.
        sendMessage(
            LDChatTarget.Single(conversationId.trim()).toVideoSendParam(
                newClientMessageId(),
                currentSenderId(),
                uri,
                fileName = displayName?.trim()?.takeIf { it.isNotEmpty() },
                durationSec = durationSeconds?.takeIf { it > 0 },
                width = width?.takeIf { it > 0 },
                height = height?.takeIf { it > 0 }
            ).copy(mimeType = mimeType),
            callback
        )
    }

    /** 用最近一次收到的原始消息列表重新通知当前监听器 */
    fun republishMessages() {
        // Does nothing after stop or before the first stream emission. Otherwise it maps the
        // stored list again, for example so a changed avatar is picked up.
        val listener = activeListener ?: return
        if (lastRawMessages.isEmpty()) {
            return
        }
        publishMessages(lastRawMessages, listener)
    }

    private fun publishMessages(messages: List<LDMessage>, listener: Listener) {
        lastRawMessages = messages
        val convId = conversationId.trim()
        // Receives the full list on every publish, not just the changes.
        ImUndeliveredMessageStore.trackFailedMessages(convId, messages)
        val context = buildMapperContext()
        val items = ImMessageMapper.toPrivateMessageItems(
            messages = messages,
            context = context
        )
        val hasNew = messages.size > lastPublishedMessageCount
        lastPublishedMessageCount = messages.size
        listener.onMessagesUpdated(items, hasNew)
    }

    fun start(listener: Listener) {
        // started is set before the checks below, so even a failed start needs stop before start
        // can run again.
        if (started) {
            return
        }
        started = true
        // The listener stays registered even when start fails right after.
        activeListener = listener
        val conversationId = conversationId.trim()
        if (conversationId.isEmpty() || !LDClient.isInitialized()) {
            listener.onFailure()
            return
        }
        // A process-wide marker for the open chat, cleared in stop only if it still points here.
        ImChatSendContext.currentConversationId = conversationId
        ImChatSendGuard.install()
        observeJob = scope.launch {
            // Resolved before the collector launches, so the first mapping already uses the
            // resolved avatar.
            resolvedPeerAvatar = withContext(Dispatchers.IO) {
                resolvePeerAvatar(conversationId)
            }
            val target = LDChatTarget.Single(conversationId)
            // Entering the session and marking it read are best effort; errors are swallowed.
            try {
                LDClient.chatManager.enterSession(target)
            } catch (_: Throwable) {
                // enterSession 失败不中断流程
            }
            try {
                LDClient.chatManager.markRead(target)
            } catch (_: Throwable) {
                // markRead 失败不中断流程
            }
            // Child coroutines of observeJob, so stream collection and the first page load run at
            // the same time and both end on stop.
            launch {
                LDClient.chatManager.observeMessages(conversationId).collectLatest { messages ->
                    publishMessages(messages, listener)
                }
            }
            launch(Dispatchers.IO) {
                try {
                    val page = LDClient.chatManager.loadLatestPage(conversationId, PAGE_SIZE)
                    historyCursor = page.nextCursor
                    hasMoreHistory = page.hasMore
                } catch (_: Throwable) {
                    withContext(Dispatchers.Main) {
                        // Only a failed page load reports failure; a failed stream collection is
                        // not caught here.
                        listener.onFailure()
                    }
                }
            }
        }
    }

    fun loadOlderMessages(listener: Listener) {
        // Until start's page load finishes the cursor is null, so an early call just reports no
        // more history.
        if (!hasMoreHistory) {
            listener.onLoadHistoryFinished(false)
            return
        }
        val cursor = historyCursor
        if (cursor == null) {
            listener.onLoadHistoryFinished(false)
            return
        }
        val conversationId = conversationId.trim()
        scope.launch(Dispatchers.IO) {
            try {
                // The loaded messages are not passed to the listener here; only hasMore is
                // reported.
                val page = LDClient.chatManager.loadPageBefore(conversationId, cursor, PAGE_SIZE)
                historyCursor = page.nextCursor
                hasMoreHistory = page.hasMore
                withContext(Dispatchers.Main) {
                    listener.onLoadHistoryFinished(hasMoreHistory)
                }
            } catch (_: Throwable) {
                withContext(Dispatchers.Main) {
                    listener.onFailure()
                }
            }
        }
    }

    fun stop() {
        started = false
        activeListener = null
        lastPublishedMessageCount = 0
        lastRawMessages = emptyList()
        peerBlocked = false
        // Cancelling observeJob also cancels its child collector and page load.
        observeJob?.cancel()
        observeJob = null
        // Launched on the scope rather than on observeJob, so leaving still runs after the cancel
        // above.
        scope.launch {
            try {
                LDClient.chatManager.leaveSession()
            } catch (_: Throwable) {
            }
        }
        if (ImChatSendContext.currentConversationId == conversationId.trim()) {
            ImChatSendContext.currentConversationId = ""
        }
    }

    private suspend fun resolvePeerAvatar(conversationId: String): String {
        // A non-blank constructor avatar wins; otherwise the conversation's avatar is used, and
        // any exception or missing value gives an empty string.
        val fromInit = peerAvatar?.trim().orEmpty()
        if (fromInit.isNotEmpty()) {
            return fromInit
        }
        return runCatching {
            LDClient.conversationManager.getConversation(conversationId).getOrNull()?.avatar
        }.getOrNull()?.trim().orEmpty()
    }

    private fun notifySendComplete(
        callback: SendCallback,
        success: Boolean,
        errorMessage: String?,
        errorCode: Int
    ) {
        // Posts to Main even when already on Main, so the callback runs after the current call
        // returns.
        scope.launch {
            callback.onComplete(success, errorMessage, errorCode)
        }
    }

    companion object {
        private const val TAG = "ImPrivateMessageController"
        private const val PAGE_SIZE = 50

        @JvmStatic
        fun handleSendEvent(
            controller: ImPrivateMessageController,
            param: LDSendMessageParam,
            callback: SendCallback,
            event: LDMessageSendEvent
        ) {
            // Success marks the message undelivered only when the peer is blocked, while Failed
            // always marks it. A null failure code becomes 0, and any other event type gets no
            // callback.
            when (event) {
                is LDMessageSendEvent.Success -> {
                    if (controller.peerBlocked) {
                        ImUndeliveredMessageStore.mark(
                            controller.conversationId.trim(),
                            param.clientMessageId
                        )
                    }
                    controller.notifySendComplete(callback, true, null, 0)
                }
                is LDMessageSendEvent.Failed -> {
                    ImUndeliveredMessageStore.mark(
                        controller.conversationId.trim(),
                        param.clientMessageId
                    )
                    val message = ImSendErrorMessages.resolveSdkSendFailure(event.failure)
                    controller.notifySendComplete(
                        callback,
                        false,
                        message,
                        event.failure?.resolvedCode ?: 0
                    )
                }
                is LDMessageSendEvent.Cancelled -> {
                    controller.notifySendComplete(callback, false, "发送已取消", 0)
                }
                else -> {}
            }
        }
    }

}
