package com.talrorel.core.impl.conversation

import com.talrorel.core.common.conversation.LDConversation
import com.talrorel.core.impl.storage.message.provider.LDStorageProvider
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits exactly one list per call; later changes need another call.
 */
suspend fun FlowCollector<List<LDConversation>>.emitConversationModels(userId: String) {
    // The repository is looked up again on every call for this user.
    val repository = LDStorageProvider.getConversationRepository(userId)
    emit(repository.getConversationModels())
}
