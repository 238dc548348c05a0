package com.talrorel.core.impl.storage.conversation

import com.talrorel.core.common.conversation.LDConversation
import com.talrorel.core.common.message.model.LDMessage
import com.talrorel.core.common.message.send.LDConversationScene
import com.talrorel.core.impl.chat.mapper.LDChatMessageMapper
import com.talrorel.core.impl.storage.conversation.query.LDConversationListQueryRow
import com.talrorel.core.impl.storage.chat.LDIncomingMessageEntry
import com.talrorel.core.impl.storage.conversation.query.LDConversationOverviewRecord
import com.talrorel.core.impl.storage.message.db.dao.LDConversationDao
import com.talrorel.core.impl.storage.message.db.database.LDMessageDatabase
import com.talrorel.core.impl.storage.message.db.entity.LDConversationEntity
import com.talrorel.core.impl.storage.message.db.entity.LDConversationRecord
import com.talrorel.core.impl.storage.message.db.entity.LDMessageEntity
import com.talrorel.core.impl.storage.message.db.entity.LDConversationUnreadStatEntity
import com.talrorel.core.impl.storage.message.provider.LDStorageProvider
import com.talrorel.core.impl.storage.user.LDSettingsManagerImpl

/**
 * Pinned and archived are stored as times: any value above 0 sets the flag, so 0 means unset.
 * hiddenByBlock is exposed as blockedByRelation.
 */
fun LDConversationListQueryRow.toOverviewRecord(): LDConversationOverviewRecord {
        return LDConversationOverviewRecord(
            conversationId = conversationId,
            scene = scene,
            targetId = targetId,
            title = title,
            avatar = avatar,
            // Only scene 0 carries the target as peer user id
            peerUserId = if (scene == 0) targetId else null,
            lastMessageId = lastMessageId,
            lastMessageType = lastMessageType,
            lastMessageTime = lastMessageTime,
            lastMessageSeq = lastMessageSeq,
            lastOrderKey = lastOrderKey,
            unreadCount = unreadCount,
            localReadSeq = localReadSeq,
            isPinned = pinnedAt > 0L,
            isMuted = isMuted,
            isArchived = archivedAt > 0L,
            hiddenByUser = hiddenByUser,
            blockedByRelation = hiddenByBlock
        )
    }

/**
 * Builds the overview and, when the row carries a last message, that message mapped to the domain
 * model.
 */
suspend fun LDConversationListQueryRow.toSnapshot(): ConversationSnapshot {
        val overview = toOverviewRecord()
        // A null or blank client message id means no last message. serverMsgId stays null when
        // lastMessageId equals the client id. Local and server time both take lastMessageTime.
        // Missing status, flag and time columns fall back to 0 or false.
        val lastMessage = lastMessageClientMsgId
            ?.takeIf { it.isNotBlank() }
            ?.let { clientMsgId ->
                LDMessageEntity(
                    localId = 0L,
                    clientMsgId = clientMsgId,
                    serverMsgId = lastMessageId?.takeIf { it != clientMsgId },
                    conversationId = conversationId,
                    senderId = lastMessageSenderId.orEmpty(),
                    receiverId = lastMessageReceiverId.orEmpty(),
                    messageType = lastMessageType,
                    content = lastMessageContent,
                    payloadJson = lastMessagePayloadJson,
                    atUserBytes = lastMessageAtUserBytes,
                    quoteMessageBytes = lastMessageQuoteMessageBytes,
                    quoteMessageId = lastMessageQuoteMessageId,
                    quoteMessageState = lastMessageQuoteMessageState ?: 0,
                    shareCardMessageBytes = lastMessageShareCardMessageBytes,
                    attachmentLocalUri = lastMessageAttachmentLocalUri,
                    attachmentThumbLocalUri = lastMessageAttachmentThumbLocalUri,
                    attachmentRemoteUrl = lastMessageAttachmentRemoteUrl,
                    attachmentThumbUrl = lastMessageAttachmentThumbUrl,
                    attachmentWidth = lastMessageAttachmentWidth,
                    attachmentHeight = lastMessageAttachmentHeight,
                    mimeType = lastMessageMimeType,
                    fileName = lastMessageFileName,
                    durationSec = lastMessageDurationSec,
                    totalBytes = lastMessageTotalBytes,
                    seq = lastMessageSeq,
                    serverTime = lastMessageTime,
                    localTime = lastMessageTime,
                    orderKey = lastOrderKey,
                    direction = lastMessageDirection ?: 0,
                    sendStatus = lastMessageSendStatus ?: 0,
                    transferStage = lastMessageTransferStage ?: 0,
                    progress = lastMessageProgress ?: 0,
                    isDeleted = lastMessageIsDeleted ?: false,
                    isArchived = lastMessageIsArchived ?: false,
                    errorCode = lastMessageErrorCode,
                    errorMessage = lastMessageErrorMessage,
                    ackTime = lastMessageAckTime,
                    createdAt = lastMessageCreatedAt ?: 0L,
                    updatedAt = lastMessageUpdatedAt ?: 0L
                )
            }

        // Mapped only when an entity was built; the current user id is read at call time.
        val message: LDMessage? = lastMessage?.let {
            LDChatMessageMapper.fromEntity(
                it,
                LDStorageProvider.getCurrentUserId(),
                -1L,
                -1L
            )
        }
        return ConversationSnapshot(
            overview = overview,
            lastMessage = message
        )
    }

/**
 * Maps a conversation snapshot to the public model. Every stored conversation is a single chat.
 */
private fun ConversationSnapshot.toConversationModel(): LDConversation {
    return LDConversation(
        conversationId = overview.conversationId,
        scene = LDConversationScene.SINGLE,
        targetId = overview.targetId,
        title = overview.title.orEmpty(),
        avatar = overview.avatar,
        lastMessage = lastMessage,
        unreadCount = overview.unreadCount,
        isPinned = overview.isPinned,
        muted = overview.isMuted,
        lastMessageTime = overview.lastMessageTime,
        isArchived = overview.isArchived,
        hiddenByUser = overview.hiddenByUser,
        blockedByRelation = overview.blockedByRelation
    )
}

/**
 * The conversation read model of one user's database: the conversation rows, their last-message
 * projection, the local read cursor with its unread count, and the stored total unread count.
 */
internal class LDConversationRepository(private val database: LDMessageDatabase) : ILDConversationRepository {
    val conversationDao: LDConversationDao = database.conversationDao()
    private val messageDao = database.messageDao()
    private val friendRelationDao = database.friendRelationDao()
    private val unreadStatDao = database.conversationUnreadStatDao()
    val readCursorStore = LDConversationReadModelUpdater(database)

    override suspend fun loadOverview(conversationId: String): LDConversationOverviewRecord {
        return conversationDao.findListRow(conversationId)?.toOverviewRecord()
            ?: throw NoSuchElementException("conversation $conversationId is not stored")
    }

    suspend fun getConversationModels(): List<LDConversation> {
        return conversationDao.listConversationRows()
            .filter { !it.hiddenByUser && !it.hiddenByBlock }
            .map { it.toSnapshot().toConversationModel() }
    }

    suspend fun getConversationModel(conversationId: String): LDConversation? {
        return conversationDao.findListRow(conversationId)?.toSnapshot()?.toConversationModel()
    }

    /**
     * Recounts the unread messages of every single chat, then stores and returns their total.
     */
    suspend fun refreshTotalUnreadCount(): Int {
        val includeArchived = LDSettingsManagerImpl.getIncludeArchived()
        val now = System.currentTimeMillis()
        conversationDao.recountSingleChatUnread(LDStorageProvider.getCurrentUserId(), includeArchived, now)
        val total = conversationDao.sumTotalUnread(includeArchived)
        unreadStatDao.upsert(LDConversationUnreadStatEntity(TOTAL_UNREAD_SCOPE, total, now))
        return total
    }

    /**
     * Inserts a conversation row unless one exists. A new row starts with no last message, no
     * unread messages and every cursor at -1.
     */
    suspend fun insertIgnoredConversation(
        conversationId: String,
        conversationType: Int,
        targetId: String,
        receiverId: String?,
        lastMessageSenderId: String,
        lastMessageReceiverId: String?,
        unreadOverFlow: Boolean,
        isBlockedForSelf: Boolean,
        createdAt: Long,
        updatedAt: Long,
    ): Long {
        return conversationDao.insertIgnore(
            LDConversationRecord(
                conversationId, conversationType, targetId, receiverId, lastMessageSenderId,
                lastMessageReceiverId.orEmpty(), null, 0L, 0L, 0,
                -1L, 0L, -1L, 0L, -1L, 0L, null, 0L, unreadOverFlow, isBlockedForSelf,
                0, 1, 0L, 0L, createdAt, updatedAt
            )
        )
    }

    /**
     * A single chat is hidden by block when the peer's relation is blocked; with no relation row
     * the stored flag stays.
     */
    suspend fun isHiddenByBlock(
        scene: Int,
        receiverId: String?,
        peerUserId: String,
        existing: LDConversationEntity?,
    ): Boolean {
        if (scene != 0) return false
        val peer = peerUserId.ifBlank { receiverId.orEmpty() }
        val relation = peer.takeIf { it.isNotBlank() }?.let { friendRelationDao.find(it) }
        return relation?.isBlocked ?: existing?.hiddenByBlock ?: false
    }

    /**
     * Updates one conversation for a group of incoming messages: the row is created or shown
     * again, the last-message projection moves to the newest message, and the unread count is
     * recounted from the local read cursor. existingMessageIds are messages stored before.
     */
    suspend fun upsertConversationsOnIncoming(
        conversations: List<LDIncomingMessageEntry>,
        conversationMapper: Int,
        existingMessageIds: Set<String>,
    ) {
        val newest = conversations.maxByOrNull { it.message.orderKey }?.message ?: return
        val conversationId = newest.conversationId
        val selfUserId = LDStorageProvider.getCurrentUserId()
        val now = System.currentTimeMillis()
        val existing = conversationDao.findByConversationId(conversationId)
        val peerUserId = if (newest.senderId != selfUserId) newest.senderId else newest.receiverId
        val hiddenByBlock = isHiddenByBlock(conversationMapper, newest.receiverId, peerUserId, existing)
        insertIgnoredConversation(
            conversationId = conversationId,
            conversationType = conversationMapper,
            targetId = peerUserId,
            receiverId = peerUserId,
            lastMessageSenderId = newest.senderId,
            lastMessageReceiverId = newest.receiverId,
            unreadOverFlow = false,
            isBlockedForSelf = hiddenByBlock,
            createdAt = now,
            updatedAt = now,
        )
        val hasNewMessage = conversations.any { it.message.clientMsgId !in existingMessageIds }
        conversationDao.updateConversationEnvelope(
            conversationId = conversationId,
            scene = conversationMapper,
            targetId = existing?.targetId?.takeIf { it.isNotBlank() } ?: peerUserId,
            peerUserId = peerUserId,
            senderId = newest.senderId,
            receiverId = newest.receiverId,
            hiddenByUser = (existing?.hiddenByUser ?: false) && !hasNewMessage,
            hiddenByBlock = hiddenByBlock,
            updatedAt = now,
        )
        val lastOrderKey = existing?.lastOrderKey ?: Long.MIN_VALUE
        val newer = newest.orderKey >= lastOrderKey || existing?.lastMessageClientMsgId == null
        conversationDao.updateMessageProjection(
            conversationId = conversationId,
            lastMessageClientMsgId = if (newer) newest.clientMsgId else existing?.lastMessageClientMsgId,
            lastOrderKey = maxOf(lastOrderKey, newest.orderKey),
            latestSeq = maxOf(existing?.latestSeq ?: 0L, conversations.maxOf { it.message.seq ?: 0L }),
            updatedAt = now,
        )
        val localReadSeq = existing?.localReadSeq ?: -1L
        conversationDao.updateLocalReadState(
            conversationId = conversationId,
            unreadCount = messageDao.countUnreadAfterSeq(conversationId, selfUserId, localReadSeq, false),
            localReadSeq = localReadSeq,
            localReadTime = existing?.localReadTime ?: 0L,
            updatedAt = now,
        )
    }

    /**
     * Moves the local read cursor forward to target (never back) and recounts the unread
     * messages after it. Returns null when the conversation is not stored.
     */
    suspend fun advanceReadCursor(
        convId: String,
        target: Long,
        readAt: Long,
        includeArchivedForCas: Boolean,
        forceRecount: Boolean,
    ): LDLocalReadCursorUpdate? {
        val existing = conversationDao.findByConversationId(convId) ?: return null
        val previous = existing.localReadSeq
        val next = maxOf(previous, target)
        val changed = next != previous
        if (!changed && !forceRecount) {
            return LDLocalReadCursorUpdate(convId, previous, previous, existing.unreadCount, 0, false, null)
        }
        val selfUserId = LDStorageProvider.getCurrentUserId()
        val now = System.currentTimeMillis()
        val updatedRows = conversationDao.updateLocalReadState(
            conversationId = convId,
            unreadCount = messageDao.countUnreadAfterSeq(convId, selfUserId, next, false),
            localReadSeq = next,
            localReadTime = if (changed) readAt else existing.localReadTime,
            updatedAt = now,
        )
        if (forceRecount) {
            conversationDao.recountSingleChatUnread(selfUserId, includeArchivedForCas, now)
        }
        val unreadCount = conversationDao.findByConversationId(convId)?.unreadCount ?: 0
        return LDLocalReadCursorUpdate(
            conversationId = convId,
            previousLocalReadSeq = previous,
            localReadSeq = next,
            unreadCount = unreadCount,
            updatedRows = updatedRows,
            changed = changed || unreadCount != existing.unreadCount,
            stateSeq = readAt
        )
    }

    /**
     * Hides or shows every single chat with friendId when the relation is blocked or unblocked.
     */
    suspend fun updateConversationBlockedState(syncedAt: Long, friendId: String, blocked: Boolean) {
        conversationDao.listConversationIdsByPeer(0, friendId).forEach {
            conversationDao.updateHiddenByBlock(it, blocked, syncedAt)
        }
    }

    suspend fun updateBlockHiddenState(updatedAt: Long, userId: String, isBlocked: Boolean) {
        updateConversationBlockedState(updatedAt, userId, isBlocked)
    }

    suspend fun updateUserHiddenState(nowMillis: Long, conversationIdValue: String, userHiddenValue: Boolean): Int {
        return conversationDao.updateHiddenByUser(conversationIdValue, userHiddenValue, nowMillis)
    }

    /**
     * Deletes the conversation's messages and clears its last message and unread count; the row
     * and its cursors stay.
     */
    suspend fun clearHistory(conversationId: String) {
        val existing = conversationDao.findByConversationId(conversationId)
        val now = System.currentTimeMillis()
        messageDao.deleteByConversationId(conversationId)
        conversationDao.updateMessageProjection(conversationId, null, 0L, existing?.latestSeq ?: 0L, now)
        conversationDao.updateLocalReadState(
            conversationId = conversationId,
            unreadCount = 0,
            localReadSeq = existing?.localReadSeq ?: -1L,
            localReadTime = existing?.localReadTime ?: 0L,
            updatedAt = now,
        )
    }

    companion object {
        /** Scope of the stored total unread count of all single chats. */
        const val TOTAL_UNREAD_SCOPE = "single"
    }
}
