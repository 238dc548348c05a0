package com.media.blued_app.im

import com.talrorel.core.common.sdk.LDClient
import kotlinx.coroutines.flow.collectLatest

internal suspend fun observeConversationListBody(callback: ImConversationListCallback) {
    // This suspends until the flow ends or the caller is cancelled. A newer list cancels
    // unfinished handling of the previous one.
    LDClient.conversationManager.observeConversationModels().collectLatest { list ->
        conversationListCollector(list, callback)
        // Peers whose conversation still lacks a name or an avatar get their profiles fetched;
        // the list that follows shows them.
        LDClient.conversationManager.refreshMissingConversationProfiles()
    }
}
