@file:JvmName("LDFriendRelationRowKt")

package com.talrorel.core.impl.storage.message.models

import com.talrorel.core.common.contact.model.LDFriendProfile
import com.talrorel.core.impl.media.resolveImageUrl
import com.talrorel.core.impl.network.model.friend.LDFriendStatus

internal fun LDFriendRelationRow.toFriendProfile(): LDFriendProfile {
    val statusEnum = LDFriendStatus.from(status)
    // A blank nickname, or one equal to friendId, becomes null. Blocked if either the flag or the
    // status says so. updatedAt uses serverUpdatedAt unless it is 0 or less, then serverCreatedAt.
    return LDFriendProfile(
        userId = friendId,
        nickname = nickname?.trim()?.takeIf { it.isNotBlank() && it != friendId },
        remark = remark?.trim()?.takeIf { it.isNotBlank() },
        avatar = resolveImageUrl(avatar),
        isFriend = !isDeleted && statusEnum != LDFriendStatus.Deleted && statusEnum != LDFriendStatus.Unknown,
        noDisturbEnabled = disturbStatus == 1,
        status = status,
        blocked = isBlocked || statusEnum == LDFriendStatus.Blocked,
        updatedAt = if (serverUpdatedAt > 0L) serverUpdatedAt else serverCreatedAt
    )
}
