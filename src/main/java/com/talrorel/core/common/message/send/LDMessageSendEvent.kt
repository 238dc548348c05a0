package com.talrorel.core.common.message.send

import com.talrorel.core.common.error.LDFailure

/**
 * 消息发送任务事件。
 */
sealed interface LDMessageSendEvent {
    /**
     * 任务 ID。
     */
    val taskId: String

    /**
     * 任务对应的本地消息 ID。
     */
    val clientMessageId: String?

    /**
     * 已入队。
     */
    data class Queued(
        override val taskId: String,
        override val clientMessageId: String?,
    ) : LDMessageSendEvent

    /**
     * 准备中。
     */
    data class Preparing(
        override val taskId: String,
        override val clientMessageId: String?,
    ) : LDMessageSendEvent

    /**
     * 压缩中。
     */
    data class Compressing(
        override val taskId: String,
        override val clientMessageId: String?,
        val progress: Int,
    ) : LDMessageSendEvent

    /**
     * 上传中。
     */
    data class Uploading(
        override val taskId: String,
        override val clientMessageId: String?,
        val progress: Int,
    ) : LDMessageSendEvent

    /**
     * 投递中。
     */
    data class Dispatching(
        override val taskId: String,
        override val clientMessageId: String?,
        val progress: Int,
    ) : LDMessageSendEvent

    /**
     * 发送成功。
     */
    data class Success(
        override val taskId: String,
        override val clientMessageId: String?,
        val remoteUrl: String?,
        val thumbUrl: String? = null,
        val coverUrl: String? = null,
        val width: Int? = null,
        val height: Int? = null,
    ) : LDMessageSendEvent

    /**
     * 发送失败。
     */
    data class Failed(
        override val taskId: String,
        override val clientMessageId: String?,
        val failure: LDFailure?,
    ) : LDMessageSendEvent

    /**
     * 已取消。
     */
    data class Cancelled(
        override val taskId: String,
        override val clientMessageId: String?,
    ) : LDMessageSendEvent
}
