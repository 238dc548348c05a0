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
     * Aligns the single chats with these users after their relation changed (block, mute) and
     * reports each as changed. The muted state is read from the relation by the list queries.
     * source is where the change came from.
     */
    suspend fun refreshConversationsFor(userIds: List<String>, source: LDInternalDomainEventSource) {
        rebuildFriendConversations(userIds)
        userIds.distinct().forEach { userId ->
            conversationDao.listConversationIdsByPeer(0, userId).forEach { conversationId ->
                LDConversationEventCenter.notifyConversationChanged(conversationId, LDConversationChangeReason.MUTED)
            }
        }
    }

    /** Aligns every single chat with its relation. */
    suspend fun refreshAll() {
        rebuildFriendConversations(conversationDao.listConversationRows().map { it.targetId })
    }

    /**
     * Archives (archivedAt = now) or unarchives (0) the single chats with these users and reports
     * each change.
     */
    suspend fun applyArchiveState(userIds: Collection<String>, archived: Boolean, source: LDInternalDomainEventSource) {
        val now = System.currentTimeMillis()
        userIds.distinct().forEach { userId ->
            conversationDao.listConversationIdsByPeer(0, userId).forEach { conversationId ->
                if (conversationDao.updateArchivedState(conversationId, if (archived) now else 0L, now) > 0) {
                    LDConversationEventCenter.notifyConversationChanged(conversationId, LDConversationChangeReason.ARCHIVE)
                }
            }
        }
    }
}
