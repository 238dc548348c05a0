/*
 * Forwards a friend's blacklist change to upsertBlockedState, using localUpdatedAt as the sync
 * time.
 */
package com.talrorel.core.impl.contact

private suspend fun LDContactRepository.updateFriendBlacklistLocked(
    userId: String,
    blocked: Boolean,
    localUpdatedAt: Long
) {
    upsertBlockedState(
        friendId = userId,
        blocked = blocked,
        syncedAt = localUpdatedAt
    )
}
