/*
 * Carries one notification's fields, all nullable and defaulting to null, so a message with any
 * missing field can still be built.
 */
package com.talrorel.core.impl.network.model.notification

data class LDNotificationMessage(
    val notificationType: Int? = null,
    val seq: Long? = null,
    //当前通知业务ID
    val requestId: String? = null,
    //申请人ID
    val userId: String? = null,
    //申请人名称
    val userName: String? = null,
    //审核人ID
    val operatorId: String? = null,
    //审核人名称
    val operatorName: String? = null,
    //场景
    val sceneCode: Long? = null,
    //分享人ID
    val sharerId: String? = null,
    //分享人名称
    val sharerName: String? = null,
    //原信息ID
    val parentRequestId: String? = null,
    //处理状态
    val status: Long? = null,
    val createdAt: Long? = null,
    val updatedAt: Long? = null,
)
