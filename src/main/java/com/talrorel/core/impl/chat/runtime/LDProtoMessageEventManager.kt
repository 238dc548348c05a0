/*
 * Routes incoming message-domain protocol events for the signed-in user into per-user chat storage
 * through two unbounded channels: one carries realtime chat and revoke events, the other carries
 * history batches, and each is consumed by a coroutine that onSdkInit starts once. dispatch first
 * checks whether an event concerns the current user. It then routes the event at once if that
 * user's storage is ready, or parks it in LDPendingMessageEventQueue until the session coordinator
 * reports the user ready. routeProtocolEvent sends one chat message type to the pass-through
 * center as a mapped message, holds realtime chat in a per-user barrier queue while that user's
 * barrier is not IDLE, and otherwise feeds the channels. Consumers re-check the active user before
 * writing.
 */
package com.talrorel.core.impl.chat.runtime

import com.altavio.solutions.model.netty.v2.protobuf.IMProtocol
import com.altavio.solutions.model.netty.v2.protobuf.chat.Chat
import com.talrorel.core.common.chat.model.LDMentionUser
import com.talrorel.core.common.chat.model.LDSendStatus
import com.talrorel.core.common.chat.model.LDSingleChatReadState
import com.talrorel.core.common.chat.payload.LDShareCardPayload
import com.talrorel.core.common.chat.payload.LDShareCardType
import com.talrorel.core.impl.chat.codec.LDCustomMessageExtraParser
import com.talrorel.core.impl.chat.codec.toQuotePayload
import com.talrorel.core.impl.chat.listener.LDPassThroughEventCenter
import com.talrorel.core.impl.chat.mapper.LDChatMessageMapper
import com.talrorel.core.impl.conversation.ConversationListDispatch
import com.talrorel.core.impl.media.LDMediaUrlScene
import com.talrorel.core.impl.protocol.model.LDProtoBodyKind
import com.talrorel.core.impl.protocol.model.LDProtocolEvent
import com.talrorel.core.impl.protocol.model.LDProtocolEventType
import com.talrorel.core.impl.protocol.model.parseEnvelope
import com.talrorel.core.impl.protocol.runtime.LDProtoEventManager
import com.talrorel.core.impl.protocol.runtime.LDQueuedProtocolEvent
import com.talrorel.core.impl.session.LDSdkSessionCoordinator
import com.talrorel.core.impl.session.LDUserScopedStorageCoordinator
import com.talrorel.core.impl.storage.message.provider.LDStorageProvider
import com.talrorel.core.impl.utils.log.LDLogRuntime
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * 消息域事件管理器。
 *
 * 负责将实时消息和历史消息事件按 userId 分发到对应 repository。
 * 同时维护历史消息同步期间的实时消息缓冲，避免时序错乱。
 */
object LDProtoMessageEventManager : LDProtoEventManager {
    private const val TAG = "ProtoMsgEventMgr"

    /**
     * Created lazily on first use in onSdkInit. SupervisorJob keeps a failure in one consumer
     * coroutine from cancelling the other, and Dispatchers.IO runs the storage writes off the
     * caller's thread.
     */
    private val scope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
    /**
     * Unlimited capacity means trySend in routeProtocolEvent never suspends and is not rejected
     * for lack of room. Its result is ignored.
     */
    private val realtimeChannel = Channel<LDQueuedProtocolEvent>(Channel.UNLIMITED)
    /**
     * History batches have their own consumer coroutine, so their writes run concurrently with
     * realtime writes. No ordering holds between the two channels.
     */
    private val historyChannel = Channel<LDQueuedProtocolEvent>(Channel.UNLIMITED)
    /**
     * Flipped by compareAndSet in onSdkInit so the two consumer loops are launched at most once.
     */
    internal val initialized = AtomicBoolean(false)

    /**
     * 历史消息同步期间的屏障状态，按 userId 隔离。
     * IDLE：允许实时消息直通；SYNCING：拉取历史中，实时消息入队；DRAINING：回放队列中，继续入队避免残留。
     */
    enum class HistoryBarrierState { IDLE, SYNCING, DRAINING }

    /**
     * One lock guards barrierStates and pendingQueues together. A state check plus an enqueue must
     * be atomic against the drain's empty-check plus removal, and the ArrayDeque values are not
     * thread-safe on their own.
     */
    private val barrierLock = Any()
    /**
     * A missing key is read as IDLE. The drain removes the entry once its queue is empty.
     */
    private val barrierStates = ConcurrentHashMap<String, HistoryBarrierState>()
    /**
     * Holds realtime chat events per user while the barrier is not IDLE. addLast on enqueue and
     * removeFirst on drain keep arrival order.
     */
    private val pendingQueues = ConcurrentHashMap<String, ArrayDeque<LDQueuedProtocolEvent>>()

    /**
     * Returns without writing if the envelope does not parse. Otherwise the whole raw payload is
     * written through the same path as a realtime message.
     */
    private suspend fun applyHistoryPayload(event: LDQueuedProtocolEvent) {
        val envelope = event.event.payload.parseEnvelope() ?: return
        val messages = envelope.message.historyMessages
        applyMessagePayload(event)
    }

    /**
     * Writes the raw payload bytes to the repository of the user captured at dispatch time, then
     * passes the same bytes to the state sync coordinator. Both steps run in this order for each
     * event.
     */
    private suspend fun applyMessagePayload(event: LDQueuedProtocolEvent) {
        LDStorageProvider
            .getChatRepository(event.userId)
            .applyIncomingPayload(payload = event.event.payload)
        LDChatStateSyncCoordinator.onIncomingPayload(bytes = event.event.payload)
    }

    /**
     * Claims only events whose type is MESSAGE.
     */
    override fun handleEvent(event: LDProtocolEvent): Boolean = event.type == LDProtocolEventType.MESSAGE

    override fun onSdkInit() {
        // A repeat call fails the compareAndSet and returns, so no second pair of consumers is
        // started.
        if (!initialized.compareAndSet(false, true)) return
        scope.launch {
            for (event in realtimeChannel) {
                // The userId was captured when the event was queued. If the ready user has changed
                // since then, the event is skipped rather than written into another user's
                // storage.
                if (!isActiveUser(event.userId)) continue
                applyMessagePayload(event)
            }
        }.apply {
            // Runs when the loop ends through channel close, scope cancellation or an exception,
            // and reports the cause.
            invokeOnCompletion { cause -> onChannelCompletion(TAG, "realtimeChannel", cause) }
        }
        scope.launch {
            for (event in historyChannel) {
                if (!isActiveUser(event.userId)) continue
                applyHistoryPayload(event)
            }
        }.apply {
            invokeOnCompletion { cause -> onChannelCompletion(TAG, "historyChannel", cause) }
        }
    }

    /**
     * 入口：解析 envelope 后分派到对应分支。
     */
    override fun dispatch(event: LDProtocolEvent) {
        // With no current user the event is dropped outright and nothing is queued.
        val currentUserId = LDSdkSessionCoordinator.currentUserId() ?: return

        // Decides relevance per body kind. An envelope that fails to parse, or an unlisted body
        // kind, yields false.
        val shouldDispatch =
            event.payload.parseEnvelope()?.let { e ->
                when (e.bodyKind) {
                    // A chat message counts only if the trimmed current user id equals its
                    // senderId or receiverId.
                    LDProtoBodyKind.CHAT_MESSAGE -> isMessageForUser(e.message.chatMessage, currentUserId)
                    LDProtoBodyKind.HISTORY_MESSAGES -> {
                        // The history batch is parsed here only to judge relevance.
                        // routeProtocolEvent parses the envelope again before queuing.
                        val parsed = LDHistoryMessageParser.parseHistoryMessages(e.message.historyMessages)
                        val candidateMessages = parsed.extractChatMessages()
                        // A batch yielding no messages, no delivery state and no read states is
                        // treated as a parse failure, logged and dropped.
                        val hasParsedPayload =
                            candidateMessages.isNotEmpty() ||
                                parsed.deliveryState != null ||
                                parsed.readStates.isNotEmpty()
                        if (!hasParsedPayload) {
                            LDLogRuntime.w(
                                TAG,
                                "history message payload dropped: parse failed " +
                                    "messageId=${event.messageId.orEmpty()} size=${parsed.totalCount}",
                                null,
                            )
                            false
                        } else {
                            // Partly malformed batches are still dispatched. The malformed count
                            // is only logged.
                            if (parsed.malformedCount > 0) {
                                LDLogRuntime.w(
                                    TAG,
                                    "history message payload has malformed entries " +
                                        "messageId=${event.messageId.orEmpty()} " +
                                        "malformed=${parsed.malformedCount} total=${parsed.totalCount}",
                                    null,
                                )
                            }
                            when {
                                // Checks run in order. A message involving the user wins. A blank
                                // user id rejects before any state check. A delivery state with a
                                // non-blank conversationId is accepted without checking the user.
                                // No read states rejects.
                                candidateMessages.any { isMessageForUser(it, currentUserId) } -> true
                                currentUserId.trim().isEmpty() -> false
                                parsed.deliveryState?.let { it.conversationId.isNotBlank() } == true -> true
                                parsed.readStates.isEmpty() -> false
                                else -> {
                                    val uid = currentUserId.trim()
                                    // Accepts when some read state has a non-blank conversationId
                                    // and either no userId, a matching userId, or a conversationId
                                    // equal to the user. For uid "u1": {conv "c9", user null}
                                    // passes, {conv "u1", user "u2"} passes, and {conv "", user
                                    // "u1"} fails.
                                    parsed.readStates.any { state ->
                                        state.conversationId.isNotBlank() &&
                                            (state.userId == null || state.userId == uid || state.conversationId == uid)
                                    }
                                }
                            }
                        }
                    }
                    // A revoke is accepted whenever its convId is non-blank, with no sender or
                    // receiver check.
                    LDProtoBodyKind.REVOKE_MESSAGE -> e.message.revokeMessage.convId.isNotBlank()
                    else -> false
                }
            } ?: false

        if (shouldDispatch) {
            val queued = LDQueuedProtocolEvent(userId = currentUserId, event = event)
            // Ready storage means the event is routed at once on the caller's thread.
            if (LDUserScopedStorageCoordinator.isReadyUser(userId = currentUserId)) {
                routeProtocolEvent(event = queued)
            } else {
                // Raw events are parked per user in arrival order. The queue holder object itself
                // serves as the lock.
                synchronized(LDPendingMessageEventQueue) {
                    LDPendingMessageEventQueue.pendingEvents
                        .getOrPut(currentUserId) { kotlin.collections.ArrayDeque() }
                        .addLast(element = event)
                }
                // pendingIds.add returns true only for the first parked event of a wait, so the
                // ready callback is registered once. Later events only append to the list.
                val shouldRegisterPending =
                    synchronized(LDPendingMessageEventQueue) {
                        LDPendingMessageEventQueue.pendingIds.add(element = currentUserId)
                    }
                if (shouldRegisterPending) {
                    // On ready, the callback takes the user's id and events together under the
                    // lock, so events parked after this point start a new wait.
                    LDSdkSessionCoordinator.whenUserReady(userId = currentUserId) {
                        val pendingEvents =
                            synchronized(LDPendingMessageEventQueue) {
                                LDPendingMessageEventQueue.pendingIds.remove(element = currentUserId)
                                LDPendingMessageEventQueue.pendingEvents.remove(key = currentUserId)?.toList().orEmpty()
                            }
                        // Storage is checked again because the callback can run while storage is
                        // still not ready. In that case nothing is routed.
                        if (LDUserScopedStorageCoordinator.isReadyUser(userId = currentUserId)) {
                            pendingEvents.forEach { pendingEvent ->
                                routeProtocolEvent(
                                    event = LDQueuedProtocolEvent(userId = currentUserId, event = pendingEvent),
                                )
                            }
                        } else {
                            synchronized(LDPendingMessageEventQueue) {
                                if (pendingEvents.isNotEmpty()) {
                                    // Restored events are appended after any events parked for
                                    // this user since the callback took the list.
                                    val restored =
                                        LDPendingMessageEventQueue.pendingEvents.getOrPut(currentUserId) {
                                            kotlin.collections.ArrayDeque()
                                        }
                                    pendingEvents.forEach { pendingEvent -> restored.addLast(pendingEvent) }
                                }
                                // Clearing the id lets the next dispatch for this user register a
                                // fresh ready callback. The restored events wait for that
                                // callback.
                                LDPendingMessageEventQueue.pendingIds.remove(element = currentUserId)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the user id is trimmed, not the message ids. A blank or whitespace id never matches.
     */
    private fun isMessageForUser(
        message: Chat.ChatMessage,
        userId: String,
    ): Boolean {
        val uid = userId.trim()
        if (uid.isEmpty()) return false
        return message.senderId == uid || message.receiverId == uid
    }

    private fun routeProtocolEvent(event: LDQueuedProtocolEvent) {
        // Parses the envelope again. If it fails to parse, the event is dropped silently.
        val envelope = event.event.payload.parseEnvelope() ?: return
        when (envelope.bodyKind) {
            LDProtoBodyKind.CHAT_MESSAGE -> {
                val imMessage = envelope.message
                // Chat messages with type value 400 are intercepted for pass-through. They never
                // reach the barrier, the channels or storage.
                if (imMessage.bodyCase == IMProtocol.IMMessage.BodyCase.CHAT_MESSAGE &&
                    imMessage.chatMessage.chatMessageTypeValue == 400
                ) {
                    val chatMessage = imMessage.chatMessage
                    LDLogRuntime.d(
                        "ProtoMsgEventMgr",
                        "pass-through intercepted messageId=${imMessage.header.messageId} " +
                            "senderId=${chatMessage.senderId} receiverId=${chatMessage.receiverId}",
                    )
                    val userId = event.userId
                    val currentUserId = userId.trim().takeIf { it.isNotBlank() }
                    // Group messages use the trimmed groupId. One-to-one messages use the other
                    // party: user "a" with sender "a" and receiver "b" gives "b", while a user
                    // matching neither side gets the sender, or the receiver if the sender is
                    // blank. A blank result drops the message.
                    val conversationId =
                        when {
                            currentUserId == null -> null
                            chatMessage.isGroup == 1 -> chatMessage.groupId.trim().takeIf { it.isNotBlank() }
                            else ->
                                when (currentUserId) {
                                    chatMessage.senderId -> chatMessage.receiverId
                                    chatMessage.receiverId -> chatMessage.senderId
                                    else -> chatMessage.senderId.ifBlank { chatMessage.receiverId }
                                }.trim().takeIf { it.isNotBlank() }
                        }
                    if (conversationId == null) return
                    val mapped =
                        if (imMessage.hasChatMessage()) {
                            val chatMessage = imMessage.chatMessage
                            // A blank header messageId makes mapped null, which drops the message.
                            imMessage.header.messageId.takeIf { it.isNotBlank() }?.let { messageId ->
                                val serverTime =
                                    chatMessage.timestamp.takeIf { it > 0L }
                                        ?: imMessage.header.timestamp.takeIf { it > 0L }
                                val safeServerTime = serverTime ?: System.currentTimeMillis()
                                val customExtra = LDCustomMessageExtraParser.parse(raw = chatMessage.extra)
                                // Becomes a share card only when the type value is SHARE_CARD, the
                                // card sub-message is present, and the card's type is not 1. The
                                // title falls back from the card name to the message content to an
                                // empty string.
                                val isShareCardMessage =
                                    chatMessage.chatMessageTypeValue ==
                                        Chat.ChatMessageType.SHARE_CARD.number &&
                                        chatMessage.hasShareCardMessage() &&
                                        chatMessage.shareCardMessage.type != 1
                                val shareCardPayload =
                                    if (isShareCardMessage) {
                                        val sc = chatMessage.shareCardMessage
                                        LDShareCardPayload(
                                            type = LDShareCardType.User,
                                            targetId = sc.id.toString(),
                                            title = sc.name.takeIf { it.isNotBlank() } ?: chatMessage.content.takeIf { it.isNotBlank() } ?: "",
                                            desc = sc.content,
                                            avatarUrl = sc.avatar,
                                        )
                                    } else {
                                        null
                                    }
                                val quoteMessage =
                                    if (chatMessage.hasQuoteMessage()) chatMessage.quoteMessage else null
                                val quotePayload =
                                    quoteMessage?.toQuotePayload(payload = null)
                                // Arguments are positional, so their order must match
                                // createMessage's parameter list. The message id fills the first
                                // two slots, and the own-message flag compares senderId with the
                                // untrimmed userId.
                                LDChatMessageMapper.createMessage(
                                    messageId,
                                    messageId,
                                    conversationId,
                                    chatMessage.senderId,
                                    chatMessage.receiverId,
                                    chatMessage.sequence.takeIf { it >= 0L },
                                    chatMessage.content,
                                    LDChatMessageMapper.toChatMessageType(chatMessage.chatMessageTypeValue),
                                    chatMessage.senderId == userId,
                                    LDSendStatus.SENT,
                                    LDSingleChatReadState.UNKNOWN,
                                    LDChatMessageMapper.resolveMediaUrl(
                                        chatMessage.attachment.url,
                                        LDChatMessageMapper.toChatMessageType(chatMessage.chatMessageTypeValue),
                                        LDMediaUrlScene.Main,
                                    ),
                                    LDChatMessageMapper.resolveMediaUrl(
                                        chatMessage.attachment.thumbUrl,
                                        LDChatMessageMapper.toChatMessageType(chatMessage.chatMessageTypeValue),
                                        LDMediaUrlScene.Thumb,
                                    ),
                                    null,
                                    null,
                                    chatMessage.attachment.type.takeIf { it.isNotBlank() },
                                    null,
                                    chatMessage.attachment.size.takeIf { it > 0L },
                                    chatMessage.attachment.width.takeIf { it > 0 },
                                    chatMessage.attachment.height.takeIf { it > 0 },
                                    chatMessage.attachment.length.takeIf { it > 0L },
                                    chatMessage.atUserListList.mapNotNull { atUser ->
                                        val atUserId = atUser.userId.trim()
                                        // Mentions with a blank id are dropped. A blank nickname
                                        // becomes an empty string, except for id "-1", which gets
                                        // a fixed label.
                                        if (atUserId.isBlank()) {
                                            null
                                        } else {
                                            val atNickname =
                                                atUser.nickname.trim().ifBlank {
                                                    when (atUserId) {
                                                        "-1" -> "所有人"
                                                        else -> ""
                                                    }
                                                }
                                            LDMentionUser(userId = atUserId, nickname = atNickname)
                                        }
                                    },
                                    quotePayload?.let { LDChatMessageMapper.resolveQuoteMediaUrls(it) },
                                    shareCardPayload?.let { LDChatMessageMapper.resolveShareCardAvatarUrl(it) },
                                    chatMessage.extra.takeIf { it.isNotBlank() },
                                    customExtra,
                                    serverTime,
                                    safeServerTime,
                                    serverTime?.takeIf { it > 0L } ?: safeServerTime,
                                    false,
                                )
                            }
                        } else {
                            null
                        }
                    if (mapped == null) return
                    val messages = listOf(mapped)
                    if (messages.isEmpty()) return
                    // The single mapped message goes to the pass-through dispatcher. The return
                    // that follows skips the barrier and the realtime channel.
                    LDPassThroughEventCenter.passThroughDispatcher.dispatch(
                        ConversationListDispatch(action = 2, messages = messages),
                    )
                    return
                }
                val shouldEnqueue =
                    synchronized(barrierLock) {
                        val state = barrierStates[event.userId] ?: HistoryBarrierState.IDLE
                        if (state != HistoryBarrierState.IDLE) {
                            val queue = pendingQueues.getOrPut(event.userId) { ArrayDeque() }
                            queue.addLast(event)
                            LDLogRuntime.d(
                                TAG,
                                "realtime message queued during history sync userId=${event.userId} state=$state size=${queue.size}",
                            )
                            true
                        } else {
                            false
                        }
                    }
                if (!shouldEnqueue) {
                    // IDLE users go straight to the realtime consumer.
                    realtimeChannel.trySend(element = event)
                }
            }
            LDProtoBodyKind.HISTORY_MESSAGES -> {
                val historyMessages: Chat.HistoryMessages = envelope.message.historyMessages
                // History batches are not held by the barrier. They go straight to their own
                // consumer.
                historyChannel.trySend(element = event)
            }
            LDProtoBodyKind.REVOKE_MESSAGE -> {
                // Revokes bypass the barrier, so one can be applied before chat messages still
                // held in that user's barrier queue.
                realtimeChannel.trySend(element = event)
            }
            else -> Unit
        }
    }

    /**
     * 将该用户的屏障切换为 DRAINING，分批取出屏障队列中缓存的实时消息并直接写入，
     * 队列取空后移除屏障状态。
     */
    private suspend fun drainPendingRealtimeMessages(userId: String) {
        // Returns when the user has no barrier state (IDLE) or is already draining, so at most one
        // drain runs per user.
        synchronized(barrierLock) {
            val state = barrierStates[userId] ?: return
            if (state == HistoryBarrierState.DRAINING) return
            barrierStates[userId] = HistoryBarrierState.DRAINING
            LDLogRuntime.d(TAG, "history barrier draining userId=$userId")
        }
        // Each round moves the whole queue out under the lock and applies it outside, because the
        // suspend call cannot sit inside synchronized. Messages arriving meanwhile are queued,
        // since the state is DRAINING. With 3 queued and 1 arriving mid-apply, round two applies 1
        // and round three finds the queue empty and clears the barrier.
        while (true) {
            val pending =
                synchronized(barrierLock) {
                    val queue = pendingQueues[userId]
                    if (queue != null && queue.isNotEmpty()) {
                        ArrayList<LDQueuedProtocolEvent>().also { drained ->
                            while (queue.isNotEmpty()) {
                                drained.add(queue.removeFirst())
                            }
                        }
                    } else {
                        // The queue and the state are removed under one lock, so the next realtime
                        // message goes to the channel rather than to a removed queue.
                        pendingQueues.remove(userId)
                        barrierStates.remove(userId)
                        LDLogRuntime.d(TAG, "history barrier cleared userId=$userId")
                        null
                    }
                } ?: return
            for (event in pending) {
                // Events for a user who is no longer the active ready user are skipped, the same
                // as in the channel consumers.
                if (isActiveUser(event.userId)) applyMessagePayload(event)
            }
        }
    }

    /**
     * Requires the user's storage to be ready and that user to be the current ready user, so a
     * ready but inactive user fails.
     */
    private fun isActiveUser(userId: String): Boolean =
        LDUserScopedStorageCoordinator.isReadyUser(userId) &&
            LDUserScopedStorageCoordinator.currentReadyUserId() == userId
}
