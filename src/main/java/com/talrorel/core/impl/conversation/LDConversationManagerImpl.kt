package com.talrorel.core.impl.conversation

import com.talrorel.core.common.conversation.ILDConversationManager
import com.talrorel.core.common.conversation.LDConversation
import com.talrorel.core.common.conversation.LDConversationOverview
import com.talrorel.core.common.conversation.LDConversationListener
import com.talrorel.core.common.conversation.param.LDArchiveConversationParam
import com.talrorel.core.common.conversation.param.LDClearConversationHistoryParam
import com.talrorel.core.common.conversation.param.LDDeleteConversationParam
import com.talrorel.core.common.conversation.param.LDMarkConversationReadParam
import com.talrorel.core.common.conversation.param.LDPinConversationParam

import kotlinx.coroutines.flow.Flow

object LDConversationManagerImpl : ILDConversationManager {

    override suspend fun getConversationList(): Result<List<LDConversationOverview>> = LDConversationReadService.getConversationList()

    override suspend fun getConversationModels(): Result<List<LDConversation>> = LDConversationReadService.getConversationModels()

    override fun observeConversationList(): Flow<List<LDConversationOverview>> = LDConversationReadService.observeConversationList()

    override fun observeConversationModels(): Flow<List<LDConversation>> = LDConversationReadService.observeConversationModels()

    override fun observeConversation(conversationId: String): Flow<LDConversation> =
        LDConversationReadService.observeConversation(conversationId)

    override suspend fun getConversation(conversationId: String): Result<LDConversation> = LDConversationReadService.getConversation(conversationId)

    override suspend fun refreshMissingConversationProfiles(): Result<Unit> = LDConversationProfileService.refreshMissingConversationProfiles()

    override suspend fun refreshTotalUnreadCount(): Int = LDConversationUnreadService.refreshTotalUnreadCount()

    override fun observeTotalUnreadCount(): Flow<Int> = LDConversationUnreadService.observeTotalUnreadCount()

    override suspend fun pinConversation(param: LDPinConversationParam): Result<Unit> = LDConversationMutationService.pinConversation(param)

    override suspend fun deleteConversation(param: LDDeleteConversationParam): Result<Unit> = LDConversationMutationService.deleteConversation(param)

    override suspend fun clearConversationHistory(param: LDClearConversationHistoryParam): Result<Unit> = LDConversationMutationService.clearConversationHistory(param)

    override suspend fun markConversationRead(param: LDMarkConversationReadParam): Result<Unit> = LDConversationMutationService.markConversationRead(param)

    override suspend fun archiveConversation(param: LDArchiveConversationParam): Result<Unit> = LDConversationMutationService.archiveConversation(param)

    override fun addConversationListener(listener: LDConversationListener) {
        LDConversationEventCenter.dispatcher.listeners.add(listener)
    }

    override fun removeConversationListener(listener: LDConversationListener) {
        LDConversationEventCenter.dispatcher.listeners.remove(listener)
    }
}
