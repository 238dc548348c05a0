/*
 * Rewrites the ready user's stored profile, replacing only the settings passed as non-null and
 * copying every other field from the stored profile.
 */
package com.talrorel.core.impl.client

import com.talrorel.core.common.contact.model.LDUserProfile
import com.talrorel.core.impl.contact.LDUserProfileManagerImpl
import com.talrorel.core.impl.session.readyUserId

internal suspend fun updateCurrentUserProfileSettings(
    allowFriendAdd: Boolean? = null,
    showOnlineStatus: Boolean? = null
) {
    // With no ready user, nothing is read or saved.
    val userId = readyUserId() ?: return
    val profile = LDUserProfileManagerImpl.getStoredUserProfile(userId)
    LDUserProfileManagerImpl.saveUserProfile(
        userId,
        LDUserProfile(
            userId = userId,
            nickname = profile?.nickname.orEmpty(),
            avatar = profile?.avatar,
            signature = profile?.signature,
            accountId = profile?.accountId,
            allowFriendAdd = allowFriendAdd ?: profile?.allowFriendAdd,
            showOnlineStatus = showOnlineStatus ?: profile?.showOnlineStatus
        )
    )
}
