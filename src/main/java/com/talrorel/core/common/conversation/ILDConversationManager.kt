/*
 * Declares the contract for reading and changing conversations: each read comes either as a
 * one-shot suspend call wrapped in Result or as a Flow to observe, in two shapes, the light
 * LDConversationOverview and the full LDConversation. Changes take a dedicated param object and
 * report only success or failure as Result<Unit>, and listeners are attached and detached through
 * a matching pair of methods.
 */
package com.talrorel.core.common.conversation

import com.talrorel.core.common.conversation.param.LDArchiveConversationParam
import com.talrorel.core.common.conversation.param.LDClearConversationHistoryParam
import com.talrorel.core.common.conversation.param.LDDeleteConversationParam
import com.talrorel.core.common.conversation.param.LDMarkConversationReadParam
import com.talrorel.core.common.conversation.param.LDPinConversationParam

import kotlinx.coroutines.flow.Flow

interface ILDConversationManager {
    suspend fun getConversationList(): Result<List<LDConversationOverview>>
    suspend fun getConversationModels(): Result<List<LDConversation>>
    suspend fun getConversation(conversationId: String): Result<LDConversation>
    fun observeConversationList(): Flow<List<LDConversationOverview>>
    fun observeConversationModels(): Flow<List<LDConversation>>
    fun observeConversation(conversationId: String): Flow<LDConversation>
    fun observeTotalUnreadCount(): Flow<Int>
    /**
     * Unlike the other suspend calls, this returns the bare count rather than a Result.
     */
    suspend fun refreshTotalUnreadCount(): Int
    suspend fun refreshMissingConversationProfiles(): Result<Unit>
    suspend fun pinConversation(param: LDPinConversationParam): Result<Unit>
    suspend fun archiveConversation(param: LDArchiveConversationParam): Result<Unit>
    suspend fun markConversationRead(param: LDMarkConversationReadParam): Result<Unit>
    suspend fun deleteConversation(param: LDDeleteConversationParam): Result<Unit>
    suspend fun clearConversationHistory(param: LDClearConversationHistoryParam): Result<Unit>
    fun addConversationListener(listener: LDConversationListener)
    fun removeConversationListener(listener: LDConversationListener)
}
