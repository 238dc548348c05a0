/*
 * Keeps one open conversation per owner, together with the order in which owners started their
 * sessions. The current conversation is the one belonging to the most recently started owner that
 * is still present. Every write to the deque and the map runs under the shared lock, which keeps
 * the two structures in step.
 */
package com.talrorel.core.impl.chat.runtime

/**
 * Tracks the conversation currently open for each owner.
 */
internal object LDConversationRuntimeStore {

    val lock = Any()

    // Owners in the order their sessions were started; the last one is current.
    val ownerOrder = ArrayDeque<String>()

    /**
     * Keyed by the trimmed owner; starting a new session for an owner replaces that owner's
     * earlier session.
     */
    val sessions = LinkedHashMap<String, RuntimeSession>()

    fun startSession(
        owner: String,
        conversationId: String,
    ) {
        val normalizedOwner = owner.trim()
        val normalizedConversationId = conversationId.trim()
        if (normalizedOwner.isBlank() || normalizedConversationId.isBlank()) {
            return
        }
        synchronized(lock) {
            sessions[normalizedOwner] = RuntimeSession(conversationId = normalizedConversationId)
            // Removing before appending moves a restarted owner to the end, so each owner appears
            // at most once in the order.
            ownerOrder.removeAll { it == normalizedOwner }
            ownerOrder.addLast(normalizedOwner)
        }
    }

    fun endSession(owner: String) {
        val normalizedOwner = owner.trim()
        if (normalizedOwner.isBlank()) {
            return
        }
        synchronized(lock) {
            sessions.remove(normalizedOwner)
            // Ending the current owner makes the previous owner current again: start A, start B,
            // end B leaves A's conversation current.
            ownerOrder.removeAll { it == normalizedOwner }
        }
    }

    fun currentConversationId(): String? {
        synchronized(lock) {
            val currentOwner = ownerOrder.lastOrNull() ?: return null
            return sessions[currentOwner]?.conversationId
        }
    }

    /**
     * The input is trimmed before the comparison, to match the trimmed id that startSession
     * stores.
     */
    fun isCurrentConversation(conversationId: String): Boolean {
        val normalizedConversationId = conversationId.trim()
        if (normalizedConversationId.isBlank()) {
            return false
        }
        return currentConversationId() == normalizedConversationId
    }

    data class RuntimeSession(
        val conversationId: String,
    )
}
