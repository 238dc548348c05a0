package com.talrorel.core.impl.storage.message.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.talrorel.core.impl.storage.conversation.query.LDConversationListQueryRow
import com.talrorel.core.impl.storage.message.db.entity.LDConversationEntity
import com.talrorel.core.impl.storage.message.db.entity.LDConversationRecord

/**
 * ld_conversation: the read model of each conversation (last message pointer, unread count, read
 * cursors, pinned/archived/hidden state).
 */
@Dao
internal interface LDConversationDao {
    /** The stored row with the last message's id, type, time and seq joined from ld_message. */
    suspend fun findByConversationId(conversationId: String): LDConversationEntity?

    /** The list row (title, avatar, last message) of one conversation; null when absent. */
    suspend fun findListRow(conversationId: String): LDConversationListQueryRow?

    /** Same as [findListRow], for a scene 0 (single chat) conversation only. */
    suspend fun findSingleChatListRow(conversationId: String): LDConversationListQueryRow?

    @Query("DELETE FROM ld_conversation WHERE conversationId = ?")
    suspend fun deleteByConversationId(conversationId: String): Int

    @Query("SELECT targetId FROM ld_conversation WHERE scene = ? AND archivedAt > 0")
    suspend fun listArchivedTargetIds(scene: Int): List<String>

    /** Inserts the row unless one with this conversationId exists; -1 when ignored. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertIgnore(entity: LDConversationRecord): Long

    /** Rewrites scene, target, sender/receiver and hidden flags of an existing row. */
    suspend fun updateConversationEnvelope(
        conversationId: String,
        scene: Int,
        targetId: String,
        peerUserId: String?,
        senderId: String,
        receiverId: String,
        hiddenByUser: Boolean,
        hiddenByBlock: Boolean,
        updatedAt: Long
    ): Int

    /** Points the conversation at its newest message; latestSeq never decreases. */
    suspend fun updateMessageProjection(
        conversationId: String,
        lastMessageClientMsgId: String?,
        lastOrderKey: Long,
        latestSeq: Long,
        updatedAt: Long
    ): Int

    /** Sets the unread count and moves the local read cursor forward only. */
    suspend fun updateLocalReadState(
        conversationId: String,
        unreadCount: Int,
        localReadSeq: Long,
        localReadTime: Long,
        updatedAt: Long
    ): Int

    /** Moves the peer's read cursor forward only. */
    suspend fun updateRemoteReadState(
        convId: String,
        remoteReadSeq: Long,
        stateSeq: Long,
        remoteReadUserId: String?,
        updatedAt: Long
    ): Int

    /**
     * Recounts unreadCount of every single chat from the peer's messages after localReadSeq;
     * hidden conversations get 0.
     */
    suspend fun recountSingleChatUnread(selfUserId: String, includeArchived: Boolean, updatedAt: Long): Int

    suspend fun updatePinnedState(conversationIdValue: String, pinnedAtValue: Long, updatedAtValue: Long): Int

    /** Archiving (archivedAt > 0) also unpins. */
    suspend fun updateArchivedState(conversationId: String, archivedAt: Long, updatedAt: Long): Int

    suspend fun updateHiddenByUser(conversationId: String, hidden: Boolean, updatedAt: Long): Int

    suspend fun updateHiddenByBlock(conversationId: String, hidden: Boolean, updatedAt: Long): Int

    /** Sum of the counted unread of the conversations with this scene and target. */
    suspend fun sumUnreadByTarget(scene: Int, targetId: String, includeArchived: Boolean): Int

    /** Every single chat except '0', archived ones included, with its last message and title. */
    suspend fun listConversationRows(): List<LDConversationListQueryRow>

    /** Ids of the conversations of one scene whose peer (peerUserId, else targetId) is peerUserId. */
    suspend fun listConversationIdsByPeer(scene: Int, peerUserId: String): List<String>

    suspend fun updateRemoteDeliveryState(
        convId: String,
        remoteDeliveredSeq: Long,
        stateSeq: Long,
        updatedAt: Long
    ): Int

    /** Sum of unreadCount over the visible, unmuted single chats, as sumUnreadByTarget counts them. */
    suspend fun sumTotalUnread(includeArchived: Boolean): Int
}
