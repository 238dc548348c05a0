package com.talrorel.core.impl.conversation

import com.talrorel.core.impl.session.readyUserId
import com.talrorel.core.impl.storage.message.provider.LDStorageProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

/**
 * The total unread count of the ready user's conversations.
 */
internal object LDConversationUnreadService {

    /** Recounts and stores the total; 0 without a ready user. */
    suspend fun refreshTotalUnreadCount(): Int {
        val userId = readyUserId() ?: return 0
        return LDStorageProvider.getConversationRepository(userId).refreshTotalUnreadCount()
    }

    /** The total after each change, starting with a fresh count. */
    fun observeTotalUnreadCount(): Flow<Int> =
        LDConversationEventCenter.totalUnreadCount.onStart { emit(refreshTotalUnreadCount()) }
}
