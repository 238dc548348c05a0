/*
 * Describes one share-card send whose card comes as a raw byte array, with equality and hashing
 * written by hand over all ten properties.
 */
package com.talrorel.core.impl.protocol.send

import com.talrorel.core.common.chat.model.LDChatMessageType
import com.talrorel.core.common.message.send.LDMessageQuoteParam

data class LDSendShareCardParam(
    val conversationId: String,
    val messageId: String,
    val senderId: String,
    val receiverId: String,
    val content: String,
    val sequence: Long = 0L,
    val extra: String? = null,
    val quote: LDMessageQuoteParam?,
    val shareCardMessageBytes: ByteArray?,
    val messageType: LDChatMessageType
) {
    // The card bytes are compared and hashed by content, not by reference.
    override fun equals(other: Any?): Boolean {
        // The identity check returns early before any field comparison is done.
        if (this === other) return true
        if (other !is LDSendShareCardParam) return false
        // For nullable arrays, contentEquals treats two nulls as equal and treats null against a
        // non-null array as different, so a missing card still compares consistently.
        return conversationId == other.conversationId &&
            messageId == other.messageId &&
            senderId == other.senderId &&
            receiverId == other.receiverId &&
            content == other.content &&
            sequence == other.sequence &&
            extra == other.extra &&
            quote == other.quote &&
            shareCardMessageBytes.contentEquals(other.shareCardMessageBytes) &&
            messageType == other.messageType
    }

    /**
     * Folds each property in the same order as equals using the usual 31 multiplier, and nulls
     * contribute 0, so equal objects always produce the same hash.
     */
    override fun hashCode(): Int {
        var result = conversationId.hashCode()
        result = result * 31 + messageId.hashCode()
        result = result * 31 + senderId.hashCode()
        result = result * 31 + receiverId.hashCode()
        result = result * 31 + content.hashCode()
        result = result * 31 + sequence.hashCode()
        result = result * 31 + (extra?.hashCode() ?: 0)
        result = result * 31 + (quote?.hashCode() ?: 0)
        // contentHashCode returns 0 for a null array, which matches how a null extra and a null
        // quote are hashed above.
        result = result * 31 + shareCardMessageBytes.contentHashCode()
        result = result * 31 + messageType.hashCode()
        return result
    }
}
