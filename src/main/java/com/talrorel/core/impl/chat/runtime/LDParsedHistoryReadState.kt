package com.talrorel.core.impl.chat.runtime

data class LDParsedHistoryReadState(
    val seq: Long,
    val conversationId: String,
    val userId: String?,
) {
    // Hashing and printing go by conversationId, seq, userId rather than constructor order.
    override fun hashCode(): Int {
        // Uses the same three fields as the generated equals, so equal states hash alike; null
        // userId adds 0.
        val base = (conversationId.hashCode() * 31 + seq.hashCode()) * 31
        return base + (userId?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "LDParsedHistoryReadState(conversationId=$conversationId, seq=$seq, userId=$userId)"
}
