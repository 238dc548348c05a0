/*
 * Holds four sync cursors; the sequences default to -1 and the timestamp to 0.
 */
package com.talrorel.core.impl.storage.message.models

data class LDSdkLoginCursorSnapshot(
    val messageRetrievalSeq: Long = -1L,
    val notificationSeq: Long = -1L,
    val notificationTimestamp: Long = 0L,
    val commandSeq: Long = -1L
)
