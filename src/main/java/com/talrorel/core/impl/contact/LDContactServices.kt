package com.talrorel.core.impl.contact

import com.talrorel.core.common.contact.model.LDFriendProfile
import com.talrorel.core.common.contact.model.LDUserProfile
import com.talrorel.core.impl.media.resolveImageUrl
import com.talrorel.core.impl.network.model.friend.LDFriendStatus
import com.talrorel.core.impl.storage.message.models.LDFriendRelationRow

internal fun buildFriendProfile(
    userId: String,
    relation: LDFriendProfile?,
    profile: LDUserProfile?
) = LDFriendProfile(
    userId = userId,
    avatar = resolveImageUrl(relation?.avatar ?: profile?.avatar),
    remark = relation?.remark,
    nickname = profile?.nickname ?: relation?.nickname,
    signature = profile?.signature,
    accountId = profile?.accountId,
    isFriend = relation?.isFriend == true,
    noDisturbEnabled = relation?.noDisturbEnabled == true,
    status = relation?.status ?: 0,
    blocked = relation?.blocked == true,
    updatedAt = relation?.updatedAt ?: 0L
)

internal fun isDeletedFriendRelation(row: LDFriendRelationRow): Boolean {
    return row.isDeleted || LDFriendStatus.from(row.status) == LDFriendStatus.Deleted
}

// A row that only holds settings: neither deleted nor blocked, with no known friend status.
internal fun isSettingOnlyPlaceholder(row: LDFriendRelationRow): Boolean {
    return !row.isDeleted &&
            !row.isBlocked &&
            LDFriendStatus.from(row.status) == LDFriendStatus.Unknown
}

internal fun isVisibleFriendRelation(row: LDFriendRelationRow): Boolean {
    return !isDeletedFriendRelation(row) && !row.isBlocked && LDFriendStatus.from(row.status) == LDFriendStatus.Normal
}
