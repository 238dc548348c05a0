/*
 * Records one batch of parsed history. The given state store consumes the messages and timestamp
 * first. Then the repository's global cursor moves to this batch's page position, total count, and
 * highest seq and server time.
 */
package com.talrorel.core.impl.storage.chat

import com.talrorel.core.impl.chat.runtime.LDParsedHistoryMessages

internal suspend fun LDChatRepository.upsertHistoryPayloadBatch(
    stateStore: LDMessageStateStore,
    parsedHistory: LDParsedHistoryMessages,
    historyStateTimestamp: Long,
    batchIndex: Int,
    batchTotal: Int,
    batchTotalCount: Long,
    batchMaxSeq: Long?,
    batchMaxTime: Long?
) {
    // If this call throws, the global cursor below is not advanced for this batch.
    stateStore.consumeHistoryState(parsedHistory, historyStateTimestamp)
    // The global cursor lives on the repository's own store, not on the passed-in one.
    this.stateStore.advanceGlobalCursorWithIndex(
        accountKey = "global",
        scope = "__global__",
        pageIndex = batchIndex,
        totalPages = batchTotal,
        totalMessages = batchTotalCount,
        seq = batchMaxSeq,
        serverTime = batchMaxTime,
        -1L
    )
}
