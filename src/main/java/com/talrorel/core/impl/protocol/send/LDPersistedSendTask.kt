/*
 * Holds one queued outgoing-message task as an immutable record: its identity and timestamps, the
 * retry count and next-retry time, its status, the message payload (text, mentions, quote,
 * share-card bytes) and optional attachment details. New states are made with the data-class
 * copy(), since every field is a val. The generated equals and hashCode are replaced so that
 * shareCardMessageBytes, a ByteArray, is compared by its content and not by reference, which keeps
 * equal tasks equal in sets and maps.
 */
package com.talrorel.core.impl.protocol.send

import com.talrorel.core.common.message.send.LDMessageQuoteParam

/**
 * A new task starts with retryCount 0, no nextRetryAt, status QUEUED and empty content and
 * mentions, so a caller only has to give the ids, type, parties and timestamps.
 */
internal data class LDPersistedSendTask(
    val taskId: String,
    val messageId: String,
    val type: LDSendTaskType,
    val createdAt: Long,
    val updatedAt: Long,
    val retryCount: Int = 0,
    val nextRetryAt: Long? = null,
    val status: LDSendTaskStatus = LDSendTaskStatus.QUEUED,
    val conversationId: String,
    val senderId: String,
    val receiverId: String,
    val content: String = "",
    val sequence: Long = 0L,
    val atUserIds: List<String> = emptyList(),
    val extra: String? = null,
    val quote: LDMessageQuoteParam? = null,
    val chatMessageTypeRaw: Int? = null,
    val shareCardMessageBytes: ByteArray? = null,
    val durationSec: Long? = null,
    val mimeType: String? = null,
    val attachmentThumbLocalUri: String? = null,
    val attachmentThumbUrl: String? = null,
    val attachmentWidth: Int? = null,
    val attachmentHeight: Int? = null,
    val fileName: String? = null,
    val totalBytes: Long? = null,
    val uri: String? = null,
    val remoteUrl: String? = null,
    val lastError: String? = null,
) {
    // Compares the byte array by content; totalBytes is not part of equality.
    override fun equals(other: Any?): Boolean {
        // Same-instance shortcut; every later check returns false at the first field that differs.
        if (this === other) return true
        if (other !is LDPersistedSendTask) return false
        if (taskId != other.taskId) return false
        if (messageId != other.messageId) return false
        if (type != other.type) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (retryCount != other.retryCount) return false
        if (nextRetryAt != other.nextRetryAt) return false
        if (status != other.status) return false
        if (conversationId != other.conversationId) return false
        if (senderId != other.senderId) return false
        if (receiverId != other.receiverId) return false
        if (content != other.content) return false
        if (sequence != other.sequence) return false
        if (atUserIds != other.atUserIds) return false
        if (extra != other.extra) return false
        if (quote != other.quote) return false
        if (chatMessageTypeRaw != other.chatMessageTypeRaw) return false
        // Null-safe content comparison of the byte arrays: if both are null the block is skipped;
        // if only one is null it returns false; if both are set, contentEquals decides. For
        // example, two separate arrays holding [1, 2] compare equal here, which plain != on arrays
        // would not do.
        if (shareCardMessageBytes != null || other.shareCardMessageBytes != null) {
            if (shareCardMessageBytes == null) return false
            val otherBytes = other.shareCardMessageBytes
            if (otherBytes == null || !shareCardMessageBytes.contentEquals(otherBytes)) return false
        }
        if (durationSec != other.durationSec) return false
        if (mimeType != other.mimeType) return false
        if (attachmentThumbLocalUri != other.attachmentThumbLocalUri) return false
        if (attachmentThumbUrl != other.attachmentThumbUrl) return false
        if (attachmentWidth != other.attachmentWidth) return false
        if (attachmentHeight != other.attachmentHeight) return false
        if (fileName != other.fileName) return false
        if (uri != other.uri) return false
        if (remoteUrl != other.remoteUrl) return false
        if (lastError != other.lastError) return false
        return true
    }

    /**
     * Folds the same fields that equals compares, each step as 31 * result + field hash, so equal
     * tasks always get equal hashes; totalBytes is left out to match equals.
     */
    override fun hashCode(): Int {
        var result = taskId.hashCode()
        result = 31 * result + messageId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + retryCount
        result = 31 * result + (nextRetryAt?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + senderId.hashCode()
        result = 31 * result + receiverId.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + sequence.hashCode()
        result = 31 * result + atUserIds.hashCode()
        result = 31 * result + (extra?.hashCode() ?: 0)
        result = 31 * result + (quote?.hashCode() ?: 0)
        result = 31 * result + (chatMessageTypeRaw ?: 0)
        // contentHashCode pairs with the contentEquals check above, so two arrays with the same
        // bytes hash the same.
        result = 31 * result + (shareCardMessageBytes?.contentHashCode() ?: 0)
        result = 31 * result + (durationSec?.hashCode() ?: 0)
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        result = 31 * result + (attachmentThumbLocalUri?.hashCode() ?: 0)
        result = 31 * result + (attachmentThumbUrl?.hashCode() ?: 0)
        result = 31 * result + (attachmentWidth ?: 0)
        result = 31 * result + (attachmentHeight ?: 0)
        result = 31 * result + (fileName?.hashCode() ?: 0)
        result = 31 * result + (uri?.hashCode() ?: 0)
        result = 31 * result + (remoteUrl?.hashCode() ?: 0)
        result = 31 * result + (lastError?.hashCode() ?: 0)
        return result
    }
}
