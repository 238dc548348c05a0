/*
 * Suspend contract for deleting a message by session ID and server sequence, returning Result.
 */
package com.talrorel.core.common.chat.contract

interface ILDChatMessageActionManager {
    suspend fun deleteMessage(
        sessionId: String,
        serverSeq: String,
    ): Result<Unit>

    suspend fun deleteMessageFromServer(
        sessionId: String,
        serverSeq: String,
    ): Result<Unit>
}
