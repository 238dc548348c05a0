/*
 * Global sequence, global time and checkpoint count from initial sync.
 */
package com.talrorel.core.impl.storage.message.models

internal data class LDMessageInitSyncResult(
    val globalSeq: Long,
    val globalTime: Long,
    val conversationCheckpointCount: Int
)
