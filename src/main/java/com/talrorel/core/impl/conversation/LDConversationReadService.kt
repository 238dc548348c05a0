/*
 * Wraps each one-shot read in a Result through readForReadyUser, which fails with
 * SDK_USER_SCOPE_NOT_READY when no user is ready. The observe flows start from the session
 * coordinator's ready user id and re-read on each conversation change tick. The list and
 * single-conversation views are both derived by mapping the one model flow.
 */
package com.talrorel.core.impl.conversation

import com.talrorel.core.common.conversation.LDConversation
import com.talrorel.core.common.conversation.LDConversationOverview
import com.talrorel.core.common.conversation.toOverviewModel
import com.talrorel.core.common.error.LDSdkError
import com.talrorel.core.common.error.LDSdkException
import com.talrorel.core.impl.session.LDSdkSessionCoordinator
import com.talrorel.core.impl.session.readyUserId
import com.talrorel.core.impl.storage.message.provider.LDStorageProvider
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Looks up the repository for the given user on every call and emits one full snapshot, so each
 * change tick costs a complete re-read.
 */
suspend fun FlowCollector<List<LDConversation>>.emitConversationModels(userId: String) {
    val repository = LDStorageProvider.getConversationRepository(userId)
    emit(repository.getConversationModels())
}

/**
 * Reads the ready user's conversations from the local store. The observe functions emit the
 * current list first and again after every conversation change; a change of the ready user starts
 * over with that user's list.
 */
internal object LDConversationReadService {

    suspend fun getConversationModels(): Result<List<LDConversation>> = readForReadyUser { userId ->
        LDStorageProvider.getConversationRepository(userId).getConversationModels()
    }

    /**
     * A failure from getConversationModels passes through unchanged; only a successful list is
     * converted to overviews.
     */
    suspend fun getConversationList(): Result<List<LDConversationOverview>> =
        getConversationModels().map { models -> models.map { it.toOverviewModel() } }

    /**
     * The lookup uses the trimmed id, but the error message shows the id as passed; a missing
     * conversation becomes a failed Result through the catch in readForReadyUser.
     */
    suspend fun getConversation(conversationId: String): Result<LDConversation> = readForReadyUser { userId ->
        LDStorageProvider.getConversationRepository(userId).getConversationModel(conversationId.trim())
            ?: throw NoSuchElementException("conversation $conversationId is not stored")
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeConversationModels(): Flow<List<LDConversation>> =
        LDSdkSessionCoordinator.observeReadyUserId().flatMapLatest { userId ->
            if (userId == null) {
                // While no user is ready nothing is emitted, and flatMapLatest cancels the
                // previous user's inner flow.
                emptyFlow()
            } else {
                // The Unit emitted at start yields an initial snapshot before any change event
                // arrives.
                LDConversationEventCenter.changes.onStart { emit(Unit) }.let { ticks ->
                    flow { ticks.collect { emitConversationModels(userId) } }
                }
            }
        }

    fun observeConversationList(): Flow<List<LDConversationOverview>> =
        observeConversationModels().map { models -> models.map { it.toOverviewModel() } }

    /**
     * For example, " a1 " matches a stored "a1". filterNotNull skips lists without the
     * conversation, so a deletion emits nothing.
     */
    fun observeConversation(conversationId: String): Flow<LDConversation> =
        observeConversationModels()
            .map { models -> models.firstOrNull { it.conversationId == conversationId.trim() } }
            .filterNotNull()

    private suspend fun <T> readForReadyUser(block: suspend (String) -> T): Result<T> {
        // With no ready user the block is never called.
        val userId = readyUserId() ?: return Result.failure(LDSdkException(LDSdkError.SDK_USER_SCOPE_NOT_READY))
        return try {
            Result.success(block(userId))
        } catch (e: Throwable) {
            // Cancellation is rethrown so that it propagates instead of becoming a failed Result.
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }
}
