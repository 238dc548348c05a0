package com.talrorel.core.impl.chat.runtime

/**
 * Conversation id convention owner.
 *
 * Direct chat ids have the form `d:uid_uid`; group ids start with `g:`.
 */
internal object LDConversationIdCodec {

    /**
     * Holds the two ids in parsed order; no ordering is enforced here.
     */
    data class DirectConversationParticipants(
        val firstUserId: String,
        val secondUserId: String,
    ) {
        /**
         * The argument is trimmed, but the stored ids are compared as they are. A user outside the
         * pair gives null.
         */
        fun otherUserId(userId: String): String? {
            return when (userId.trim()) {
                firstUserId -> secondUserId
                secondUserId -> firstUserId
                else -> null
            }
        }
    }

    /**
     * Only the prefix is checked after trimming, so "d:" or "g:" alone passes.
     */
    fun isConversationId(conversationId: String): Boolean {
        val normalizedConversationId = conversationId.trim()
        return normalizedConversationId.startsWith("d:") || normalizedConversationId.startsWith("g:")
    }

    fun parseDirectParticipants(serverConvId: String): DirectConversationParticipants? {
        val normalizedConversationId = serverConvId.trim()
        if (!normalizedConversationId.startsWith("d:")) {
            return null
        }
        val rawPair = normalizedConversationId.removePrefix("d:")
        val splitIndex = rawPair.indexOf('_')
        // There must be at least one character on each side of the first '_'. "d:a_b_c" splits
        // into "a" and "b_c", while "d:_b" and "d:a_" give null.
        if (splitIndex <= 0 || splitIndex >= rawPair.length - 1) {
            return null
        }
        val firstUserId = rawPair.substring(0, splitIndex).trim()
        val secondUserId = rawPair.substring(splitIndex + 1).trim()
        if (firstUserId.isBlank() || secondUserId.isBlank()) {
            return null
        }
        return DirectConversationParticipants(firstUserId, secondUserId)
    }

    fun buildDirectConversationId(
        firstUserId: String,
        secondUserId: String,
    ): String {
        // Sorting makes the id independent of argument order: ("u2", "u1") and ("u1", "u2") both
        // give "d:u1_u2". Blank ids are dropped, and fewer than two ids yields an empty string.
        val sortedUserIds = listOf(firstUserId, secondUserId)
            .map { it.trim() }
            .filter { it.isNotBlank() }
            .sorted()
        if (sortedUserIds.size != 2) {
            return ""
        }
        return "d:${sortedUserIds[0]}_${sortedUserIds[1]}"
    }

    /**
     * Returns the peer user id of a direct conversation, or the trimmed
     * conversation id when no peer can be resolved.
     */
    fun resolveDirectPeerId(
        conversationId: String,
        currentUserId: String,
    ): String {
        val normalizedConversationId = conversationId.trim()
        if (normalizedConversationId.isBlank() || !normalizedConversationId.startsWith("d:")) {
            return normalizedConversationId
        }
        val normalizedCurrentUserId = currentUserId.trim()
        if (normalizedCurrentUserId.isBlank()) {
            return normalizedConversationId
        }
        // A parse failure, or a current user outside the pair, falls back to the trimmed
        // conversation id.
        val participants = parseDirectParticipants(normalizedConversationId) ?: return normalizedConversationId
        return participants.otherUserId(normalizedCurrentUserId) ?: normalizedConversationId
    }

    /**
     * Aligns local conversation ids with server conversation ids for direct chat.
     *
     * A `d:` id is normalized to its sorted participant pair. Any other id is taken as the
     * peer user id and paired with the current user.
     */
    fun normalizeConversationId(
        localConversationId: String,
        currentUserId: String,
    ): String {
        val normalizedConversationId = localConversationId.trim()
        val normalizedCurrentUserId = currentUserId.trim()
        if (normalizedConversationId.isBlank()) {
            return normalizedConversationId
        }
        // An existing d: id is re-sorted. One that cannot be parsed is returned trimmed but
        // otherwise unchanged.
        if (normalizedConversationId.startsWith("d:")) {
            val participants = parseDirectParticipants(normalizedConversationId)
            if (participants != null) {
                return buildDirectConversationId(participants.firstUserId, participants.secondUserId)
            }
            return normalizedConversationId
        }
        if (normalizedCurrentUserId.isBlank()) {
            return normalizedConversationId
        }
        // For example, local "u9" with current user "u1" becomes "d:u1_u9".
        return buildDirectConversationId(normalizedCurrentUserId, normalizedConversationId)
    }
}
