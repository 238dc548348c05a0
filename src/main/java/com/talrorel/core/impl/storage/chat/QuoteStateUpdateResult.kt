package com.talrorel.core.impl.storage.chat

private data class QuoteStateUpdateResult(
    val changedMessages: List<LDMessageWithState>,
    val changedCount: Int
) {
    companion object {
        /**
         * Shared result for when no quoted messages changed.
         */
        val EMPTY = QuoteStateUpdateResult(emptyList(), 0)
    }
}
