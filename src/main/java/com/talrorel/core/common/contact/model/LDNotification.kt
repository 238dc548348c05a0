package com.talrorel.core.common.contact.model

/**
 * One contact notification (a friend request or a share) as seen by ownerUserId. The applicant
 * is the other party of the request.
 */
data class LDNotification(
    val localId: Long,
    val requestId: String?,
    val seq: Long?,
    val ownerUserId: String?,
    val sceneCode: Long?,
    val applicantUserId: String?,
    val notificationType: Int?,
    val status: Long,
    val createdAt: Long?,
    val updatedAt: Long,
    val applicantId: String?,
    val operatorId: String?,
    val sharerId: String?,
    val sharerName: String?,
    val sharerRemark: String?,
    val sharerNickname: String?,
    val sharerAvatar: String?,
    val applicantName: String?,
    val applicantRemark: String?,
    val applicantNickname: String?,
    val applicantAvatar: String?,
    val operatorName: String?,
    val operatorRemark: String?,
    val operatorNickname: String?,
    val operatorAvatar: String?,
)
