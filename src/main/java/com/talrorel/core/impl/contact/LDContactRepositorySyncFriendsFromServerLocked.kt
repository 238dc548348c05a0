/*
 * Applies server friend relations locally: upserts them all, then updates each friend's
 * conversation hidden state when a deletion is reversed or blocking changes.
 */
package com.talrorel.core.impl.contact

import com.talrorel.core.impl.storage.message.db.entity.LDFriendRelationEntity

private suspend fun LDContactRepository.syncFriendsFromServerLocked(
    relationEntities: List<LDFriendRelationEntity>,
    existingRelations: Map<String, LDFriendRelationEntity>,
    localUpdatedAt: Long
) {
    friendRelationDao.upsertAll(relationEntities)
    relationEntities.forEach { entity ->
        existingRelations[entity.friendId]
            ?.takeIf { !entity.isDeleted && it.isDeleted }
            ?.let {
                // Runs only when the previous relation was deleted and the incoming one is not;
                // friends absent from existingRelations skip this.
                conversationRepository.updateUserHiddenState(
                    updatedAt = localUpdatedAt,
                    userId = entity.friendId,
                    isDeleted = false
                )
            }
        val isBlocked = entity.isBlockedRelation()
        // Covers both newly blocked and previously blocked friends, so unblocking passes isBlocked
        // false.
        if (isBlocked || existingRelations[entity.friendId]?.isBlockedRelation() == true) {
            conversationRepository.updateBlockHiddenState(
                updatedAt = localUpdatedAt,
                userId = entity.friendId,
                isBlocked = isBlocked
            )
        }
    }
}
