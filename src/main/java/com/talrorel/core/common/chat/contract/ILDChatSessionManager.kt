/*
 * Suspend contract to enter, leave and mark chat sessions read; each call returns Result.
 */
package com.talrorel.core.common.chat.contract

import com.talrorel.core.common.chat.model.LDChatTarget

interface ILDChatSessionManager {
    suspend fun enterSession(target: LDChatTarget): Result<Unit>
    suspend fun leaveSession(): Result<Unit>
    suspend fun markRead(target: LDChatTarget): Result<Unit>
}
