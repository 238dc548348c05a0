package com.talrorel.core.impl.storage.conversation

/**
 * Result of a local read cursor change, holding the sequence before and after; stateSeq may be
 * null.
 */
data class LDLocalReadCursorUpdate(
    val conversationId: String,
    val previousLocalReadSeq: Long,
    val localReadSeq: Long,
    val unreadCount: Int,
    val updatedRows: Int,
    val changed: Boolean,
    val stateSeq: Long?
)
