package com.talrorel.core.impl.contact

import com.talrorel.core.common.contact.model.LDUserProfile
import com.talrorel.core.impl.media.resolveImageUrl
import com.talrorel.core.impl.storage.message.db.entity.LDUserProfileEntity

internal fun LDUserProfileEntity?.changedProfileFields(current: LDUserProfileEntity): Set<String> {
    if (this == null) {
        return UserProfileFields.ALL
    }
    return buildSet {
        if (nickname != current.nickname) add("nickname")
        if (avatar != current.avatar) add("avatar")
        if (signature != current.signature) add("signature")
        if (account != current.account) add("account")
        if (status != current.status) add("status")
        if (allowFriendAdd != current.allowFriendAdd) add("allowFriendAdd")
        if (showOnlineStatus != current.showOnlineStatus) add("showOnlineStatus")
    }
}

internal fun LDUserProfileEntity.toUserProfile() = LDUserProfile(
    userId = userId,
    nickname = nickname,
    avatar = resolveImageUrl(avatar),
    signature = signature,
    accountId = account,
    allowFriendAdd = allowFriendAdd,
    showOnlineStatus = showOnlineStatus
)
