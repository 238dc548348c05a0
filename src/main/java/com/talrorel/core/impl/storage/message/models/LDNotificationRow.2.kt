/*
 * Turns a stored notification row into an LDNotification as seen by one user: the other party
 * becomes the applicant, positive server timestamps win over local ones, and text fields are
 * trimmed, with blank text turned into null.
 */
package com.talrorel.core.impl.storage.message.models

import com.talrorel.core.common.contact.model.LDNotification
import com.talrorel.core.impl.media.resolveImageUrl

internal fun LDNotificationRow.toNotification(
    currentUserId: String?
): LDNotification {
    // If currentUserId is "u1", a row with userId "u1" and operatorId "u2" gives applicant "u2",
    // while a row with userId "u3" gives "u3".
    val applicantUserId = if (userId != currentUserId) userId else operatorId
    // A positive server timestamp takes precedence over the local one, for both times.
    val updatedAt = serverUpdatedAt?.takeIf { it > 0 } ?: localUpdatedAt
    // ownerUserId is currentUserId as passed, so it may be null. Avatars go through
    // resolveImageUrl instead of the blank check.
    return LDNotification(
        localId = localId,
        requestId = requestId,
        seq = seq,
        ownerUserId = currentUserId,
        sceneCode = sceneCode,
        applicantUserId = applicantUserId,
        notificationType = notificationType,
        status = status,
        createdAt = serverCreatedAt?.takeIf { it > 0 } ?: localCreatedAt,
        updatedAt = updatedAt,
        applicantId = userId,
        operatorId = operatorId,
        sharerId = sharerId,
        sharerName = resolveNotificationFieldValue(sharerName),
        sharerRemark = resolveNotificationFieldValue(sharerRemark),
        sharerNickname = resolveNotificationFieldValue(sharerNickname),
        sharerAvatar = resolveImageUrl(sharerAvatar),
        applicantName = resolveNotificationFieldValue(userName),
        applicantRemark = resolveNotificationFieldValue(userRemark),
        applicantNickname = resolveNotificationFieldValue(userNickname),
        applicantAvatar = resolveImageUrl(userAvatar),
        operatorName = resolveNotificationFieldValue(operatorName),
        operatorRemark = resolveNotificationFieldValue(operatorRemark),
        operatorNickname = resolveNotificationFieldValue(operatorNickname),
        operatorAvatar = resolveImageUrl(operatorAvatar)
    )
}

// Trimmed value, or null when missing or blank.
fun resolveNotificationFieldValue(value: String?): String? {
    // " Ann " gives "Ann"; "   " and null both give null.
    return value?.trim().takeUnless { it.isNullOrBlank() }
}
