package com.talrorel.core.impl.conversation

import com.talrorel.core.common.conversation.LDConversation
import com.talrorel.core.common.error.LDSdkError
import com.talrorel.core.common.error.LDSdkException
import com.talrorel.core.impl.contact.LDUserProfileManagerImpl
import com.talrorel.core.impl.session.readyUserId
import com.talrorel.core.impl.storage.message.provider.LDStorageProvider

/**
 * Fetches the profiles of single-chat peers whose conversation still lacks an avatar or a real
 * title.
 */
internal object LDConversationProfileService {

    suspend fun refreshMissingConversationProfiles(): Result<Unit> {
        val userId = readyUserId() ?: return Result.failure(LDSdkException(LDSdkError.SDK_USER_SCOPE_NOT_READY))
        val conversations = LDStorageProvider.getConversationRepository(userId).getConversationModels()
        val peerIds = conversations
            .filter { ConversationDispatchFunction(0)(it) as Boolean }
            .filter { ConversationDispatchFunction(1)(it) as Boolean }
            .map { ConversationDispatchFunction(2)(it) as String }
            .filter(String::isNotBlank)
            .distinct()
        if (peerIds.isEmpty()) return Result.success(Unit)
        return LDUserProfileManagerImpl.refreshUserProfiles(peerIds).map { }
    }
}
