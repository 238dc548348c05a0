/*
 * Flat notification row with the notification's own columns plus remark, nickname and avatar
 * fields for the user, operator and sharer. The requestId, seq, sceneCode and server timestamps
 * are nullable, while localId, status and both local timestamps are always set.
 */
package com.talrorel.core.impl.storage.message.models

internal data class LDNotificationRow(
    val localId: Long,
    val requestId: String?,
    val seq: Long?,
    val notificationType: Int,
    val sceneCode: Long?,
    val userId: String,
    val userName: String?,
    val operatorId: String,
    val operatorName: String?,
    val sharerId: String?,
    val sharerName: String?,
    val sharerNickname: String?,
    val sharerAvatar: String?,
    val parentRequestId: String?,
    val status: Long,
    val serverCreatedAt: Long?,
    val serverUpdatedAt: Long?,
    val localCreatedAt: Long,
    val localUpdatedAt: Long,
    val userRemark: String?,
    val userNickname: String?,
    val userAvatar: String?,
    val operatorRemark: String?,
    val operatorNickname: String?,
    val operatorAvatar: String?,
    val sharerRemark: String?
)
