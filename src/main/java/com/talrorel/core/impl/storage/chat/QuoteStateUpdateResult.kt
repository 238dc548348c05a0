/*
 * Changed messages and their count from a quote state update; EMPTY holds none.
 */
package com.talrorel.core.impl.storage.chat

internal data class QuoteStateUpdateResult(
    val changedMessages: List<LDMessageWithState>,
    val changedCount: Int
) {
    companion object {
        val EMPTY = QuoteStateUpdateResult(emptyList(), 0)
    }
}
