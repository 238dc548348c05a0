package com.talrorel.core.impl.storage.conversation

import com.talrorel.core.common.conversation.LDConversationChangeReason
import com.talrorel.core.impl.conversation.LDConversationEventCenter
import com.talrorel.core.impl.event.LDInternalDomainEventSource
import com.talrorel.core.impl.storage.message.db.dao.LDConversationDao
import com.talrorel.core.impl.storage.message.db.database.LDMessageDatabase

/**
 * Writes the derived state of conversation rows: the read cursors and the flags that follow a
 * friend relation.
 */
internal class LDConversationReadModelUpdater(database: LDMessageDatabase) {
    val conversationDao: LDConversationDao = database.conversationDao()
    private val friendRelationDao = database.friendRelationDao()

    /**
     * Brings the single chats with these friends in line with their relations: hidden while the
     * relation is blocked. The touched rows get a new updatedAt, so lists showing the remark as
     * title reload.
     */
    suspend fun rebuildFriendConversations(friendIds: List<String>) {
        val now = System.currentTimeMillis()
        friendIds.map { it.trim() }.filter { it.isNotEmpty() }.distinct().forEach { friendId ->
            val blocked = friendRelationDao.find(friendId)?.isBlocked ?: false
            conversationDao.listConversationIdsByPeer(0, friendId).forEach { conversationId ->
                conversationDao.updateHiddenByBlock(conversationId, blocked, now)
            }
        }
    }

    /**
     * The muted state of a single chat is read from the relation, so after a disturb change the
     * conversations with these peers are only reported as changed. source is where the change
     * came from.
     */
    suspend fun refreshDisturbState(peerUserIds: List<String>, source: LDInternalDomainEventSource) {
        peerUserIds.distinct().forEach { peerUserId ->
            conversationDao.listConversationIdsByPeer(0, peerUserId).forEach { conversationId ->
                LDConversationEventCenter.notifyConversationChanged(conversationId, LDConversationChangeReason.MUTED)
            }
        }
    }

    /** Archives (archivedAt = now) or unarchives (0) the conversations and reports each change. */
    suspend fun applyArchiveState(conversationIds: List<String>, archive: Boolean, source: LDInternalDomainEventSource) {
        val now = System.currentTimeMillis()
        conversationIds.distinct().forEach { conversationId ->
            if (conversationDao.updateArchivedState(conversationId, if (archive) now else 0L, now) > 0) {
                LDConversationEventCenter.notifyConversationChanged(conversationId, LDConversationChangeReason.ARCHIVE)
            }
        }
    }
}
