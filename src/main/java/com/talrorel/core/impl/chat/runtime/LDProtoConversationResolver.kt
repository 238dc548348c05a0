/*
 * Maps raw conversation ids and reader ids to a peer id and a cursor target for direct
 * conversations. Conversation ids are first parsed as direct participant pairs by
 * LDConversationIdCodec. When that parse fails, the codec's peer resolution is used instead.
 * Read-state resolution skips the codec and compares the ids directly.
 */
package com.talrorel.core.impl.chat.runtime

internal object LDProtoConversationResolver {

    /**
     * Both inputs are trimmed before use. Blank input on either side yields null, and a blank peer
     * from the fallback path is also turned into null.
     */
    fun resolveConversationId(currentUserId: String, conversationId: String): String? {
        val normalizedCurrentUserId = currentUserId.trim()
        val normalizedConversationId = conversationId.trim()
        if (normalizedCurrentUserId.isBlank() || normalizedConversationId.isBlank()) {
            return null
        }
        val participants = LDConversationIdCodec.parseDirectParticipants(normalizedConversationId)
        if (participants != null) {
            return participants.otherUserId(normalizedCurrentUserId)
        }
        return LDConversationIdCodec.resolveDirectPeerId(
            conversationId = normalizedConversationId,
            currentUserId = normalizedCurrentUserId
        ).takeIf(String::isNotBlank)
    }

    fun resolveReadState(
        conversationId: String,
        currentUserId: String,
        rawReaderId: String
    ): ReadCursorTarget? {
        // Unlike the other resolvers, these ids are compared untrimmed, so surrounding whitespace
        // makes an otherwise equal pair fall through to null.
        if (
            conversationId.isBlank() ||
            currentUserId.isBlank() ||
            rawReaderId.isBlank()
        ) {
            return null
        }
        return when {
            // This check runs first, so when all three ids are equal the result is null rather
            // than SELF_READ_INCOMING.
            currentUserId == conversationId -> null
            rawReaderId == conversationId -> ReadCursorTarget.SELF_READ_INCOMING
            rawReaderId == currentUserId -> ReadCursorTarget.PEER_READ_OUTGOING
            else -> null
        }
    }

    fun resolveDeliveryState(
        currentUserId: String,
        rawConversationId: String
    ): ResolvedDeliveryState? {
        val normalizedCurrentUserId = currentUserId.trim()
        if (normalizedCurrentUserId.isBlank()) {
            return null
        }
        // The untrimmed raw id is parsed here. If that fails, resolveConversationId trims it,
        // parses again and then tries the codec fallback. Any null peer makes the method return
        // null.
        val resolvedPeerId = when (
            val participants = LDConversationIdCodec.parseDirectParticipants(rawConversationId)
        ) {
            null -> resolveConversationId(normalizedCurrentUserId, rawConversationId)
            else -> participants.otherUserId(normalizedCurrentUserId)
        } ?: return null
        return ResolvedDeliveryState(
            conversationId = resolvedPeerId,
            target = DeliveryCursorTarget.PEER_DELIVERED_OUTGOING
        )
    }

    enum class ReadCursorTarget {
        SELF_READ_INCOMING,
        PEER_READ_OUTGOING
    }

    enum class DeliveryCursorTarget {
        PEER_DELIVERED_OUTGOING
    }

    data class ResolvedReadState(
        val conversationId: String,
        val userId: String?,
        val target: ReadCursorTarget
    )

    data class ResolvedDeliveryState(
        val conversationId: String,
        val target: DeliveryCursorTarget
    )
}
