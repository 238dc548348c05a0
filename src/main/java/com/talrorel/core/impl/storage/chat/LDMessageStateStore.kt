/*
 * Applies message-state signals to local storage: send acks, peer delivery and read cursors, and
 * the signed-in user's own read cursor. Live payloads enter through applyAckPayload or
 * handleEnvelope, and parsed history batches enter through prepareHistorySelfReadIncomingState and
 * consumeHistoryState. Each entry point resolves which conversation and which cursor a signal
 * targets via LDProtoConversationResolver, then calls one of the apply methods. Each apply method
 * first makes sure a conversation row exists, writes the cursor through the conversation DAO or
 * repository, and emits chat or conversation events only when something actually changed.
 */
package com.talrorel.core.impl.storage.chat

import com.talrorel.core.common.chat.listener.LDMessageStateChange
import com.talrorel.core.common.conversation.LDConversationChangeReason
import com.talrorel.core.common.error.LDSdkError
import com.talrorel.core.impl.chat.listener.LDChatEventCenter
import com.talrorel.core.impl.chat.runtime.LDConversationIdCodec
import com.talrorel.core.impl.chat.runtime.LDParsedHistoryMessages
import com.talrorel.core.impl.chat.runtime.LDProtoConversationResolver
import com.talrorel.core.impl.conversation.LDConversationEventCenter
import com.talrorel.core.impl.protocol.model.LDProtoBodyKind
import com.talrorel.core.impl.protocol.model.parseEnvelope
import com.talrorel.core.impl.storage.conversation.LDConversationRepository
import com.talrorel.core.impl.storage.conversation.LDLocalReadCursorUpdate
import com.talrorel.core.impl.storage.message.db.database.LDMessageDatabase
import com.talrorel.core.impl.storage.message.db.entity.LDConversationEntity
import com.talrorel.core.impl.storage.message.db.entity.LDConversationRecord
import com.talrorel.core.impl.storage.message.db.fts.LDMessageFtsIndexer
import com.talrorel.core.impl.storage.message.provider.LDStorageProvider
import com.talrorel.core.impl.storage.user.LDSettingsManagerImpl
import com.talrorel.core.impl.utils.log.LDLogRuntime
import com.talrorel.core.impl.utils.log.formatWithStage

/**
 * Holds no mutable state of its own; every write goes through the message and conversation DAOs or
 * the two repositories passed in.
 */
internal class LDMessageStateStore(
    database: LDMessageDatabase,
    private val chatRepository: LDChatRepository,
    private val conversationRepository: LDConversationRepository
) {
    /**
     * Used only after a successful ack, to reload the stored message by its client id.
     */
    private val messageDao = database.messageDao()
    private val conversationDao = database.conversationDao()
    /**
     * Re-indexes acked messages so full-text search reflects the row after the send-success
     * update.
     */
    private val messageFtsIndexer = LDMessageFtsIndexer(database)

    /**
     * Pairs the resolved conversation id with the cursor kind the read state applies to.
     */
    private data class ResolvedReadTarget(
        val conversationId: String,
        val target: LDProtoConversationResolver.ReadCursorTarget
    )

    /**
     * Handles a send acknowledgement; payloads that fail to parse, are not MESSAGE_ACK, or carry
     * no client message id are silently ignored.
     */
    suspend fun applyAckPayload(payload: ByteArray) {
        val envelope = payload.parseEnvelope() ?: return
        if (envelope.bodyKind != LDProtoBodyKind.MESSAGE_ACK) {
            return
        }
        val msgId = envelope.nonBlankMessageId()?.takeIf { it.isNotBlank() } ?: return
        val ack = envelope.message.messageAck
        // A blank server id in the ack falls back to the client id, so markSendSucceeded always
        // receives a non-blank serverMsgId.
        val serverMsgId = ack.messageId.takeIf { it.isNotBlank() } ?: msgId

        // On failure, a header status of 0 is passed as a null error code and a blank description
        // as a null message.
        if (!ack.success) {
            val errorCode = envelope.message.header.status.takeIf { it != 0 }
            errorCode?.takeIf { it < 0 }?.let { LDSdkError.fromCode(it) }
            val errorMsg = ack.description.takeIf { it.isNotBlank() }
            chatRepository.markSendFailed(msgId, errorCode, errorMsg)
            return
        }

        val now = System.currentTimeMillis()
        // A negative sequence or a non-positive timestamp is passed as null instead of as a value.
        val serverSeq = ack.sequence.takeIf { it >= 0L }
        val serverTs = ack.timestamp.takeIf { it > 0L }
        chatRepository.markSendSucceeded(
            clientMsgId = msgId,
            serverMsgId = serverMsgId,
            serverSeq = serverSeq,
            serverTs = serverTs,
            updatedAt = now
        )
        // If no stored row matches the client id, nothing is indexed.
        val localMessage = messageDao.findByClientMsgId(msgId)
        if (localMessage != null) {
            messageFtsIndexer.indexMessages(listOf(localMessage))
        }
    }

    /**
     * Records how far the peer has received our outgoing messages and emits a DeliveryState change
     * when the stored row changes.
     */
    suspend fun applyPeerDeliveredOutgoingState(
        convId: String,
        remoteLastDeliveredSeq: Long,
        updatedAt: Long
    ) {
        // Blank ids and negative sequences are dropped; a sequence of 0 is accepted.
        if (convId.isBlank() || remoteLastDeliveredSeq < 0L) {
            return
        }
        // The conversation may be null when no user is signed in; it is used here only for the
        // logged scene.
        val conversation = findOrCreateConversation(convId, updatedAt)
        // The caller's updatedAt goes in as stateSeq, while the row's updatedAt is the local wall
        // clock at write time.
        val linesUpdated = conversationRepository.conversationDao.updateRemoteDeliveryState(
            convId = convId,
            remoteDeliveredSeq = remoteLastDeliveredSeq,
            stateSeq = updatedAt,
            updatedAt = System.currentTimeMillis()
        )
        LDLogRuntime.log(
            "MsgStateStore",
            formatWithStage(
                "STATE_APPLY",
                "peer_delivered_outgoing",
                "convId" to convId,
                "seq" to remoteLastDeliveredSeq,
                "scene" to conversation?.scene,
                "updatedRows" to linesUpdated
            )
        )
        // Listeners hear about the change only when the DAO reports at least one updated row.
        if (linesUpdated <= 0) return
        LDChatEventCenter.notifyMessageStateChanged(
            conversationId = convId,
            change = LDMessageStateChange.DeliveryState(remoteLastDeliveredSeq)
        )
    }

    /**
     * Records how far the peer has read our outgoing messages, optionally with the reading user's
     * id, and emits a ReadState change when a row changes.
     */
    suspend fun applyPeerReadOutgoingState(
        convId: String,
        remoteLastReadSeq: Long,
        remoteReadUserId: String?,
        updatedAt: Long
    ) {
        if (convId.isBlank() || remoteLastReadSeq < 0L) {
            return
        }
        findOrCreateConversation(convId, updatedAt)
        val now = System.currentTimeMillis()
        // The trimmed id is used for the DAO write, while the event below carries the id as it was
        // passed in.
        val safeConvId = convId.trim()
        val linesUpdated = if (safeConvId.isNotBlank() && remoteLastReadSeq >= 0L) {
            conversationRepository.readCursorStore.conversationDao.updateRemoteReadState(
                convId = safeConvId,
                remoteReadSeq = remoteLastReadSeq,
                stateSeq = updatedAt,
                remoteReadUserId = remoteReadUserId,
                updatedAt = now
            )
        } else {
            0
        }
        if (linesUpdated <= 0) return
        LDChatEventCenter.notifyMessageStateChanged(
            conversationId = convId,
            change = LDMessageStateChange.ReadState(remoteLastReadSeq)
        )
    }

    /**
     * Advances the local read cursor for incoming messages through the repository and returns its
     * update, or null for a blank id or a negative sequence.
     */
    suspend fun applySelfReadIncomingState(
        convId: String,
        localReadSeq: Long,
        updatedAt: Long,
        forceRecount: Boolean,
        shouldNotify: Boolean
    ): LDLocalReadCursorUpdate? {
        if (convId.isBlank()) return null
        if (localReadSeq < 0L) return null
        val conversation = findOrCreateConversation(convId, updatedAt)
        // The include-archived setting is forwarded so the repository's compare-and-set can take
        // archived conversations into account.
        val includeArchived = LDSettingsManagerImpl.getIncludeArchived()
        val cursorUpdate = conversationRepository.advanceReadCursor(
            convId = convId,
            target = localReadSeq,
            readAt = updatedAt,
            includeArchivedForCas = includeArchived,
            forceRecount = forceRecount
        )
        // Logs the cursor value the repository settled on, falling back to the requested sequence
        // when there was no update.
        LDLogRuntime.log(
            "MsgStateStore",
            formatWithStage(
                "STATE_APPLY",
                "self_read_incoming",
                "convId" to convId,
                "seq" to (cursorUpdate?.localReadSeq ?: localReadSeq),
                "stateSeq" to cursorUpdate?.stateSeq,
                "scene" to conversation?.scene,
                "unreadCount" to cursorUpdate?.unreadCount,
                "forceRecount" to forceRecount,
                "updatedRows" to cursorUpdate?.updatedRows
            )
        )
        // Events fire only when the caller asks for them and the cursor really moved; the update
        // is returned either way.
        if (shouldNotify && cursorUpdate != null && cursorUpdate.changed) {
            notifyLocalReadChanged(cursorUpdate)
        }
        return cursorUpdate
    }

    /**
     * First pass over a history batch: applies only SELF_READ_INCOMING read states, forcing an
     * unread recount and emitting no events.
     */
    suspend fun prepareHistorySelfReadIncomingState(
        messages: LDParsedHistoryMessages,
        appliedAt: Long
    ) {
        val selfUserId = LDStorageProvider.getCurrentUserId()
        // Each read state's conversation id is reattributed by resolvePeerConversationId before it
        // is resolved; states that do not resolve are skipped.
        messages.readStates.forEach { state ->
            val target = resolveReadTarget(
                selfUserId = selfUserId,
                conversationId = resolvePeerConversationId(messages, selfUserId, state.conversationId),
                readUserId = state.userId
            ) ?: return@forEach
            if (target.target != LDProtoConversationResolver.ReadCursorTarget.SELF_READ_INCOMING) {
                return@forEach
            }
            applySelfReadIncomingState(
                convId = target.conversationId,
                localReadSeq = state.seq,
                updatedAt = appliedAt,
                forceRecount = true,
                shouldNotify = false
            )
        }
    }

    /**
     * Second pass over a history batch: applies the optional delivery state and the
     * PEER_READ_OUTGOING read states, using appliedAt as the state time.
     */
    suspend fun consumeHistoryState(
        messages: LDParsedHistoryMessages,
        appliedAt: Long
    ) {
        val selfUserId = LDStorageProvider.getCurrentUserId()
        // A delivery state whose conversation cannot be resolved for the current user is logged as
        // dropped and not applied.
        messages.deliveryState?.let { delivery ->
            val target = LDProtoConversationResolver.resolveDeliveryState(
                currentUserId = selfUserId,
                rawConversationId = delivery.conversationId
            ) ?: run {
                LDLogRuntime.log(
                    "MsgStateStore",
                    formatWithStage(
                        "STATE_RECV",
                        "history_delivery_dropped",
                        "convId" to delivery.conversationId,
                        "seq" to delivery.seq,
                        "currentUserId" to selfUserId
                    )
                )
                return@let
            }
            applyPeerDeliveredOutgoingState(
                convId = target.conversationId,
                remoteLastDeliveredSeq = delivery.seq,
                updatedAt = appliedAt
            )
        }
        // Blank reader ids are passed as null so the stored remote reader stays unset instead of
        // empty.
        messages.readStates.forEach { state ->
            val target = resolveReadTarget(
                selfUserId = selfUserId,
                conversationId = resolvePeerConversationId(messages, selfUserId, state.conversationId),
                readUserId = state.userId
            ) ?: return@forEach
            if (target.target != LDProtoConversationResolver.ReadCursorTarget.PEER_READ_OUTGOING) {
                return@forEach
            }
            applyPeerReadOutgoingState(
                convId = target.conversationId,
                remoteLastReadSeq = state.seq,
                remoteReadUserId = state.userId?.takeIf { it.isNotBlank() },
                updatedAt = appliedAt
            )
        }
    }

    /**
     * Routes a live READ_STATE or DELIVERY_STATE envelope to the matching apply method;
     * unparseable payloads and other body kinds are ignored.
     */
    suspend fun handleEnvelope(payload: ByteArray) {
        val envelope = payload.parseEnvelope() ?: return
        val selfUserId = LDStorageProvider.getCurrentUserId()
        when (envelope.bodyKind) {
            LDProtoBodyKind.READ_STATE -> {
                val protoConvId = envelope.message.readState.convId
                val readUserId = envelope.message.readState.userId
                val target = resolveReadTarget(selfUserId, protoConvId, readUserId) ?: return
                val seq = envelope.message.readState.seq
                val safeReadUserId = readUserId?.takeIf { it.isNotBlank() }
                // The header timestamp is the state time; a non-positive value falls back to the
                // local clock.
                val stateTime = envelope.message.header.timestamp.takeIf { it > 0L }
                    ?: System.currentTimeMillis()
                // Live self-read updates notify listeners and skip the recount, unlike the history
                // path.
                when (target.target) {
                    LDProtoConversationResolver.ReadCursorTarget.PEER_READ_OUTGOING -> {
                        applyPeerReadOutgoingState(
                            convId = target.conversationId,
                            remoteLastReadSeq = seq,
                            remoteReadUserId = safeReadUserId,
                            updatedAt = stateTime
                        )
                    }
                    LDProtoConversationResolver.ReadCursorTarget.SELF_READ_INCOMING -> {
                        applySelfReadIncomingState(
                            convId = target.conversationId,
                            localReadSeq = seq,
                            updatedAt = stateTime,
                            forceRecount = false,
                            shouldNotify = true
                        )
                    }
                }
            }
            LDProtoBodyKind.DELIVERY_STATE -> {
                val protoConvId = envelope.message.deliveryState.convId
                // Delivery states that cannot be resolved for the current user return before
                // logging or applying anything.
                val target = LDProtoConversationResolver.resolveDeliveryState(selfUserId, protoConvId) ?: return
                LDLogRuntime.log(
                    "MsgStateStore",
                    formatWithStage(
                        "STATE_RECV",
                        "delivery",
                        "convId" to envelope.message.deliveryState.convId,
                        "resolvedConvId" to target.conversationId,
                        "target" to target.target.name,
                        "seq" to envelope.message.deliveryState.seq,
                        "currentUserId" to selfUserId
                    )
                )
                val remoteSeq = envelope.message.deliveryState.seq
                val stateTime = envelope.message.header.timestamp.takeIf { it > 0L }
                    ?: System.currentTimeMillis()
                applyPeerDeliveredOutgoingState(
                    convId = target.conversationId,
                    remoteLastDeliveredSeq = remoteSeq,
                    updatedAt = stateTime
                )
            }
            else -> Unit
        }
    }

    private companion object {
        /**
         * True only when left, trimmed, is a well-formed conversation id per LDConversationIdCodec
         * and right, trimmed, equals it; for example " abc " and "abc" match only if the codec
         * accepts "abc".
         */
        fun isSameConversationId(left: String, right: String): Boolean {
            val normalizedLeft = left.trim()
            return LDConversationIdCodec.isConversationId(normalizedLeft) &&
                right.trim() == normalizedLeft
        }

        /**
         * Resolves a history read state's conversation id and, when it resolves to the current
         * user's own id, may redirect it to the batch's delivery conversation.
         */
        fun resolvePeerConversationId(
            messages: LDParsedHistoryMessages,
            selfUserId: String,
            conversationId: String
        ): String {
            val normalizedConversationId = LDProtoConversationResolver.resolveConversationId(
                currentUserId = selfUserId,
                conversationId = conversationId
            ) ?: conversationId
            // The common case: an id that does not resolve to the current user is returned as
            // resolved, or raw when resolution fails.
            if (normalizedConversationId != selfUserId) {
                return normalizedConversationId
            }

            // A read state pointing at ourselves is attributed to the delivery conversation,
            // unless another read state already targets that conversation.
            val deliveryTarget = (messages.deliveryState?.conversationId?.trim() ?: "")
                .let { rawConvId ->
                    LDProtoConversationResolver.resolveConversationId(
                        currentUserId = selfUserId,
                        conversationId = rawConvId
                    ) ?: rawConvId
                }
                .takeIf { it.isNotBlank() && it != selfUserId }
                ?: return normalizedConversationId

            // With self "u1", a read state resolving to "u1", and a delivery state resolving to
            // "c9" that no read state already resolves to, the result is "c9"; otherwise the
            // normalized id is returned.
            return deliveryTarget.takeIf { target ->
                messages.readStates.none { state ->
                    LDProtoConversationResolver.resolveConversationId(
                        currentUserId = selfUserId,
                        conversationId = state.conversationId
                    ) == target
                }
            } ?: normalizedConversationId
        }

        /**
         * Turns a raw conversation id and reader id into a conversation and cursor kind, returning
         * null when either resolution fails.
         */
        fun resolveReadTarget(
            selfUserId: String,
            conversationId: String,
            readUserId: String?
        ): ResolvedReadTarget? {
            val resolvedConvId = LDProtoConversationResolver.resolveConversationId(
                currentUserId = selfUserId,
                conversationId = conversationId
            ) ?: return null
            // A null reader id is treated as an empty string for resolution.
            val normalizedReadUserId = readUserId?.trim() ?: ""
            val cursorTarget = LDProtoConversationResolver.resolveReadState(
                resolvedConvId,
                selfUserId.trim(),
                normalizedReadUserId
            ) ?: return null
            val resolved = LDProtoConversationResolver.ResolvedReadState(
                resolvedConvId,
                normalizedReadUserId.takeIf { it.isNotBlank() },
                cursorTarget
            )
            // The result is discarded when the raw input, trimmed, is a valid conversation id
            // equal to the resolved one, so only inputs that resolution rewrote produce a target.
            return ResolvedReadTarget(
                conversationId = resolved.conversationId,
                target = resolved.target
            ).takeIf { !isSameConversationId(conversationId, it.conversationId) }
        }
    }

    /**
     * Returns the stored conversation; otherwise, if a user is signed in, inserts a placeholder
     * row keyed by convId and returns it, and returns null with nothing written when no user id is
     * available.
     */
    private suspend fun findOrCreateConversation(convId: String, seq: Long): LDConversationEntity? {
        return conversationDao.findByConversationId(convId) ?: run {
            val selfUserId = LDStorageProvider.getCurrentUserId()
            if (selfUserId.isNotBlank()) {
                val now = System.currentTimeMillis()
                // Placeholder conversation so incoming state updates have a row to land on
                val entity = LDConversationEntity(
                    convId, 0, convId, convId, selfUserId, convId, null, null, 0, seq,
                    -1L, 0L, 0L, 0, -1L, 0L, -1L, 0L, -1L, 0L,
                    null, 0L, true, false, 0, 1, 0L, 0L, now, now
                )
                // The persisted record is built separately from the entity above; the entity is
                // used only as the return value when the re-read below finds no row.
                val entry = LDConversationRecord(
                    convId, 0, convId, convId, selfUserId, convId, null, 0L, 0L, 0,
                    -1L, 0L, -1L, 0L, -1L, 0L, null, 0L, true, false,
                    0, 1, 0L, 0L, now, now
                )
                conversationRepository.conversationDao.insertIgnore(entry)
                // Re-reading after insertIgnore returns whatever row is actually stored for this
                // id.
                conversationDao.findByConversationId(convId) ?: entity
            } else {
                null
            }
        }
    }

    /**
     * Emits, in order, an UNREAD conversation change, the conversation's own unread count, and the
     * total unread count recomputed by the repository after the cursor update.
     */
    private suspend fun notifyLocalReadChanged(update: LDLocalReadCursorUpdate) {
        LDConversationEventCenter.notifyConversationChanged(
            conversationId = update.conversationId,
            reason = LDConversationChangeReason.UNREAD
        )
        LDConversationEventCenter.notifyConversationUpdated(update.unreadCount, update.conversationId)
        val totalUnread = conversationRepository.refreshTotalUnreadCount()
        LDConversationEventCenter.notifyConversationStateChanged(totalUnread)
    }
}
