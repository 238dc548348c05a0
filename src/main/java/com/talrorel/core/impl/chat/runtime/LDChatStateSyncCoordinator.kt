/*
 * Sends delivery and read state reports back over the transport channel for one-to-one chat
 * messages that other users addressed to the current user. onIncomingPayload parses the envelope
 * and handles a single chat message or a history batch. resolveIncomingSingleChat reduces each
 * message to a conversation id and sequence. Each result goes to syncDeliveryState, and also to
 * syncReadState when that conversation is in the foreground. Two shared maps keyed by
 * "userId:conversationId" hold the highest sequence already reported, and advanceSeq lets only a
 * strictly higher one through. A failed send removes its own entry so a later call can retry.
 */
package com.talrorel.core.impl.chat.runtime

import com.altavio.solutions.model.netty.v2.protobuf.chat.Chat
import com.talrorel.core.impl.protocol.builder.LDProtoProtocolMessageBuilder
import com.talrorel.core.impl.protocol.model.LDProtoBodyKind
import com.talrorel.core.impl.protocol.model.parseEnvelope
import com.talrorel.core.impl.protocol.transport.LDMessageTransportRegistry
import com.talrorel.core.impl.storage.message.provider.LDStorageProvider
import com.talrorel.core.impl.utils.log.LDLogRuntime
import com.talrorel.core.impl.utils.log.describe
import com.talrorel.core.impl.utils.log.formatWithStage
import java.util.concurrent.ConcurrentHashMap

internal object LDChatStateSyncCoordinator {
    private const val TAG = "ChatStateSync"

    /**
     * Highest delivery sequence reported per "userId:conversationId" key; an absent key counts as
     * -1, so any sequence of 0 or more advances it.
     */
    val deliverySeqByKey = ConcurrentHashMap<String, Long>()
    /**
     * Same shape as deliverySeqByKey, for read reports; syncReadState's skip log reads it to show
     * the cached value.
     */
    val readSeqByKey = ConcurrentHashMap<String, Long>()

    suspend fun onIncomingPayload(bytes: ByteArray) {
        val message = bytes.parseEnvelope() ?: return
        val userId = LDStorageProvider.getCurrentUserId()
        // With no current user there is no key to build and no peer to resolve, so the payload is
        // dropped.
        if (userId.isBlank()) return

        when (message.bodyKind) {
            LDProtoBodyKind.CHAT_MESSAGE -> {
                // A protobuf getter on an unset field returns a default instance, so the presence
                // check keeps that default from being treated as a real message.
                if (!message.message.hasChatMessage()) return
                handleIncomingSingleChatMessage(
                    userId = userId,
                    chatMessage = message.message.chatMessage
                )
            }

            LDProtoBodyKind.HISTORY_MESSAGES -> {
                val history = LDHistoryMessageParser.parseHistoryMessages(message.message.historyMessages).extractChatMessages()
                if (history.isEmpty()) return
                // Highest incoming seq per conversation, in first-seen order.
                val latestSeqByConversation = LinkedHashMap<String, Long>()
                for (chatMessage in history) {
                    val state = resolveIncomingSingleChat(
                        chatMessage = chatMessage,
                        userId = userId
                    ) ?: continue
                    // Starts at -1 so the first resolved message always wins; e.g. sequences 5, 3,
                    // 8 for one conversation leave 8, and one report with 8 is sent instead of
                    // three.
                    val current = latestSeqByConversation[state.conversationId] ?: -1L
                    if (state.seq > current) {
                        latestSeqByConversation[state.conversationId] = state.seq
                    }
                }
                // One delivery report per conversation for the whole batch; a read report follows
                // only for the foreground conversation, tagged "history_foreground".
                latestSeqByConversation.forEach { (conversationId, seq) ->
                    syncDeliveryState(
                        conversationId = conversationId,
                        seq = seq
                    )
                    if (LDConversationRuntimeStore.isCurrentConversation(conversationId)) {
                        syncReadState(
                            conversationId = conversationId,
                            seq = seq,
                            trigger = "history_foreground"
                        )
                    }
                }
            }

            else -> Unit
        }
    }

    /**
     * Delivery is attempted for every resolved message, while the read report is sent only when
     * the user is viewing that conversation.
     */
    suspend fun handleIncomingSingleChatMessage(
        userId: String,
        chatMessage: Chat.ChatMessage
    ) {
        val state = resolveIncomingSingleChat(chatMessage, userId) ?: return
        syncDeliveryState(
            conversationId = state.conversationId,
            seq = state.seq
        )
        if (!LDConversationRuntimeStore.isCurrentConversation(state.conversationId)) {
            return
        }
        syncReadState(
            conversationId = state.conversationId,
            seq = state.seq,
            trigger = "incoming_single_foreground"
        )
    }

    /**
     * Re-reads the current user so the key matches the account that is active at send time.
     */
    private suspend fun syncDeliveryState(conversationId: String, seq: Long) {
        val userId = LDStorageProvider.getCurrentUserId()
        if (userId.isBlank()) return
        val key = "$userId:$conversationId"
        // The seq is recorded before the send; if normalization or dispatch throws, the recorded
        // seq is cleared so a later report can be sent again.
        if (!advanceSeq(deliverySeqByKey, key, seq)) return

        // runCatching is inline, so the returns inside it leave the whole function. Exceptions
        // from normalization or dispatch are logged.
        runCatching {
            val normalizedConversationId = LDConversationIdCodec.normalizeConversationId(
                localConversationId = conversationId,
                currentUserId = userId
            )
            // This return leaves the function without sending or throwing, so onFailure does not
            // run and the seq stays recorded in deliverySeqByKey.
            if (normalizedConversationId.isBlank()) return
            LDLogRuntime.debug(
                TAG,
                formatWithStage(
                    "STATE_SEND",
                    "delivery",
                    "convId" to normalizedConversationId,
                    "seq" to seq,
                    "ownerUserId" to userId
                )
            )
            // The completion callback is empty, so only an exception thrown by dispatch itself
            // reaches onFailure.
            LDMessageTransportRegistry.channel.dispatch(
                bytes = LDProtoProtocolMessageBuilder.buildDeliveryStateMessage(
                    seq = seq,
                    convId = normalizedConversationId
                )
            ) { }
        }.onFailure { error ->
            deliverySeqByKey.remove(key, seq)
            LDLogRuntime.debug(
                TAG,
                formatWithStage(
                    "STATE_SEND",
                    "delivery_fail",
                    "conversationId" to conversationId,
                    "seq" to seq,
                    "error" to error.describe()
                )
            )
        }
    }

    /**
     * The trigger string only labels log entries; a null or negative seq is rejected before any
     * state is read.
     */
    internal suspend fun syncReadState(conversationId: String, seq: Long?, trigger: String) {
        if (seq == null || seq < 0) return
        val userId = LDStorageProvider.getCurrentUserId()
        if (userId.isBlank()) return
        val key = "$userId:$conversationId"
        // The foreground values are captured here only for the log entries below; they do not
        // affect whether a report is sent.
        val foregroundConversationId = LDConversationRuntimeStore.currentConversationId()
        val isForegroundConversation = LDConversationRuntimeStore.isCurrentConversation(conversationId)
        // E.g. cached 7 and incoming 7 or 6 gives a skip that is logged with cachedSeq 7; only 8
        // or higher sends.
        if (!advanceSeq(readSeqByKey, key, seq)) {
            LDLogRuntime.debug(
                TAG,
                formatWithStage(
                    "STATE_SEND",
                    "read_skip",
                    "trigger" to trigger,
                    "conversationId" to conversationId,
                    "foregroundConversationId" to foregroundConversationId,
                    "isForegroundConversation" to isForegroundConversation,
                    "seq" to seq,
                    "cachedSeq" to (readSeqByKey[key] ?: -1L),
                    "ownerUserId" to userId
                )
            )
            return
        }

        runCatching {
            // The blank check comes after advanceSeq, so a blank conversation id still records its
            // seq under the key "userId:".
            if (conversationId.isBlank()) return
            val normalizedConversationId = LDConversationIdCodec.normalizeConversationId(
                localConversationId = conversationId,
                currentUserId = userId
            )
            if (normalizedConversationId.isBlank()) return
            LDLogRuntime.debug(
                TAG,
                formatWithStage(
                    "STATE_SEND",
                    "read",
                    "trigger" to trigger,
                    "conversationId" to conversationId,
                    "foregroundConversationId" to foregroundConversationId,
                    "isForegroundConversation" to isForegroundConversation,
                    "convId" to normalizedConversationId,
                    "seq" to seq,
                    "userId" to userId,
                    "ownerUserId" to userId
                )
            )
            // Unlike the delivery message, the read message also carries the user id.
            LDMessageTransportRegistry.channel.dispatch(
                bytes = LDProtoProtocolMessageBuilder.buildReadStateMessage(
                    seq = seq,
                    convId = normalizedConversationId,
                    userId = userId
                )
            ) { }
        }.onFailure { error ->
            readSeqByKey.remove(key, seq)
            LDLogRuntime.debug(
                TAG,
                formatWithStage(
                    "STATE_SEND",
                    "read_fail",
                    "trigger" to trigger,
                    "conversationId" to conversationId,
                    "foregroundConversationId" to foregroundConversationId,
                    "isForegroundConversation" to isForegroundConversation,
                    "seq" to seq,
                    "error" to error.describe()
                )
            )
        }
    }

    // Atomically raises the stored seq for the key; false when seq is not newer.
    private fun advanceSeq(
        store: ConcurrentHashMap<String, Long>,
        key: String,
        seq: Long
    ): Boolean {
        // Loops because another thread may change the entry between the read and the conditional
        // write; each retry re-reads the latest value.
        while (true) {
            val current = store[key] ?: -1L
            if (seq <= current) return false
            // Stored values are always at least 0, so a current value of -1 means the key is
            // absent, and replace would fail on a missing key. E.g. stored 4 and seq 6 calls
            // replace(key, 4, 6); if another thread wrote 5 first, the replace fails, the loop
            // reads 5, and then writes 6.
            val updated = if (current < 0) {
                store.putIfAbsent(key, seq) == null
            } else {
                store.replace(key, current, seq)
            }
            if (updated) return true
        }
    }

    private fun resolveIncomingSingleChat(
        chatMessage: Chat.ChatMessage,
        userId: String
    ): IncomingSingleChatState? {
        // Messages the user sent are ignored, because delivery and read reports acknowledge only
        // messages from others.
        if (chatMessage.sequence < 0 || chatMessage.senderId == userId) return null
        // Given the sender check above, this keeps only messages whose receiver is the user.
        if (chatMessage.receiverId != userId && chatMessage.senderId != userId) return null
        val currentUserId = LDStorageProvider.getCurrentUserId().takeIf { it.isNotBlank() }
        // Picks the peer's id as the conversation id; e.g. sender "b", receiver "a", current user
        // "a" gives conversation "b" with the message's sequence.
        val conversationId = when (currentUserId) {
            null -> chatMessage.senderId
            chatMessage.senderId -> chatMessage.receiverId
            chatMessage.receiverId -> chatMessage.senderId
            else -> chatMessage.senderId
        }
        return IncomingSingleChatState(
            conversationId = conversationId,
            seq = chatMessage.sequence
        )
    }

    /**
     * The conversation id and sequence that the delivery and read reports are keyed and sent with.
     */
    private data class IncomingSingleChatState(
        val conversationId: String,
        val seq: Long
    )
}
