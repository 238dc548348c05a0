package com.talrorel.core.common.message.send

/**
 * ============================================================================
 * 功能概述：
 *  定义“引用回复”所需的元数据。
 *
 * 核心作用：
 *  1. 描述被引用消息的来源、发送方、接收方与内容；
 *  2. 为附件类消息保留附件快照位（地址、缩略图、类型、大小、时长）。
 * ============================================================================
 */
data class LDMessageQuoteParam(
    val sourceMessageId: String? = null,
    val messageTypeRaw: Int,
    val senderId: String,
    val senderName: String? = null,
    val receiverId: String,
    val content: String,
    val timestamp: Long? = null,
    val recall: Boolean = false,
    val attachmentUrl: String? = null,
    val attachmentThumbUrl: String? = null,
    val attachmentMimeType: String? = null,
    val attachmentSizeBytes: Long? = null,
    val attachmentDurationSec: Long? = null
)
