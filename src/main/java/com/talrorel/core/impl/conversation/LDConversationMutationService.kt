/*
 * Applies user actions to one conversation and then broadcasts the new state: archive, clear
 * history, delete, mark read and pin. Each public suspend method first resolves the ready user id,
 * then gets that user's conversation repository, writes the change and emits events through
 * LDConversationEventCenter. Errors come back as Result.failure instead of being thrown, except
 * coroutine cancellation, which is rethrown. Four methods end in the private notifier, which
 * reloads the conversation model and recomputes the total unread count; deletion emits its own
 * event sequence instead.
 */
package com.talrorel.core.impl.conversation

import com.talrorel.core.common.conversation.LDConversationChangeReason
import com.talrorel.core.common.conversation.param.LDArchiveConversationParam
import com.talrorel.core.common.conversation.param.LDClearConversationHistoryParam
import com.talrorel.core.common.conversation.param.LDDeleteConversationParam
import com.talrorel.core.common.conversation.param.LDMarkConversationReadParam
import com.talrorel.core.common.conversation.param.LDPinConversationParam
import com.talrorel.core.common.error.LDSdkError
import com.talrorel.core.common.error.LDSdkException
import com.talrorel.core.impl.chat.mutation.markConversationMessagesRead
import com.talrorel.core.impl.listener.normalizeAll
import com.talrorel.core.impl.session.readyUserId
import com.talrorel.core.impl.storage.message.provider.LDStorageProvider
import com.talrorel.core.impl.storage.user.LDSettingsManagerImpl
import com.talrorel.core.impl.storage.user.LDUpdateFriendArchiveParam
import java.util.concurrent.CancellationException

internal object LDConversationMutationService {
    suspend fun archiveConversation(param: LDArchiveConversationParam): Result<Unit> {
        // A missing user scope fails here, before the try block, so no repository is opened and no
        // event is sent.
        val userId = readyUserId() ?: return Result.failure(
            LDSdkException(LDSdkError.SDK_USER_SCOPE_NOT_READY),
        )
        return try {
            // Trimming makes " abc " look up "abc", and an id of only whitespace becomes blank and
            // is rejected with CONVERSATION_ID_REQUIRED.
            val conversationId = param.conversationId.trim()
            if (conversationId.isBlank()) {
                throw LDSdkException(LDSdkError.CONVERSATION_ID_REQUIRED)
            }
            val repository = LDStorageProvider.getConversationRepository(userId)
            val conversation = repository.conversationDao.findByConversationId(conversationId)
                ?: throw LDSdkException(LDSdkError.CONVERSATION_NOT_FOUND)
            // Only single-chat conversations (scene 0) can be archived.
            if (conversation.scene != 0) {
                throw LDSdkException(LDSdkError.CONVERSATION_SCENE_UNSUPPORTED)
            }
            // The conversation's target id is used as the friend id, so the archived flag is
            // stored in the friend settings and not on the conversation row.
            val friendId = conversation.targetId.trim()
            if (friendId.isBlank()) {
                throw LDSdkException(LDSdkError.CONVERSATION_TARGET_REQUIRED)
            }
            // getOrThrow turns a failed settings update into an exception, which the catch below
            // returns as a failure, so no change event is sent.
            LDSettingsManagerImpl.updateFriendArchive(
                LDUpdateFriendArchiveParam(
                    friendId = friendId,
                    archived = param.archived,
                ),
            ).getOrThrow()
            notifyConversationStateChanged(conversationId, LDConversationChangeReason.ARCHIVE)
            Result.success(Unit)
        } catch (e: Throwable) {
            // Rethrowing cancellation lets the calling coroutine stop, instead of reporting the
            // cancellation as an ordinary failed result.
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    suspend fun clearConversationHistory(param: LDClearConversationHistoryParam): Result<Unit> {
        val userId = readyUserId() ?: return Result.failure(
            LDSdkException(LDSdkError.SDK_USER_SCOPE_NOT_READY),
        )
        return try {
            val repository = LDStorageProvider.getConversationRepository(userId)
            // Unlike archiving, the id reaches the repository untrimmed; the notifier trims it on
            // its own and sends nothing when it is blank.
            repository.clearHistory(param.conversationId)
            notifyConversationStateChanged(param.conversationId, LDConversationChangeReason.CLEARED)
            Result.success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    suspend fun deleteConversation(param: LDDeleteConversationParam): Result<Unit> {
        val userId = readyUserId() ?: return Result.failure(
            LDSdkException(LDSdkError.SDK_USER_SCOPE_NOT_READY),
        )
        return try {
            val repository = LDStorageProvider.getConversationRepository(userId)
            // Deletion only sets the user-hidden flag with the current time, so the stored row is
            // kept.
            repository.updateUserHiddenState(
                nowMillis = System.currentTimeMillis(),
                conversationIdValue = param.conversationId,
                userHiddenValue = true,
            )
            // The deleted event carries the raw id and bypasses the private notifier, so no
            // per-conversation unread update is sent for a deletion.
            LDConversationEventCenter.notifyConversationChanged(
                conversationId = param.conversationId,
                reason = LDConversationChangeReason.DELETED,
            )
            // The list dispatch is skipped when normalizing the single id leaves an empty list.
            val normalizedIds = listOf(param.conversationId).normalizeAll()
            if (normalizedIds.isNotEmpty()) {
                LDConversationEventCenter.dispatcher.dispatch(
                    ConversationListDispatch(0, normalizedIds),
                )
            }
            // Here the total comes from the repository's own refresh, whereas the notifier gets it
            // from LDConversationUnreadService.
            val unreadCount = LDStorageProvider.getConversationRepository(userId).refreshTotalUnreadCount()
            LDConversationEventCenter.notifyConversationStateChanged(unreadCount)
            Result.success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    suspend fun markConversationRead(param: LDMarkConversationReadParam): Result<Unit> {
        val userId = readyUserId() ?: return Result.failure(
            LDSdkException(LDSdkError.SDK_USER_SCOPE_NOT_READY),
        )
        return try {
            val repository = LDStorageProvider.getConversationRepository(userId)
            // The reason string is handed to the shared read-marking helper along with the
            // repository.
            markConversationMessagesRead(
                repository = repository,
                conversationId = param.conversationId,
                reason = "mark_conversation_read",
            )
            notifyConversationStateChanged(param.conversationId, LDConversationChangeReason.UNREAD)
            Result.success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    suspend fun pinConversation(param: LDPinConversationParam): Result<Unit> {
        val userId = readyUserId() ?: return Result.failure(
            LDSdkException(LDSdkError.SDK_USER_SCOPE_NOT_READY),
        )
        return try {
            val repository = LDStorageProvider.getConversationRepository(userId)
            // One timestamp feeds both columns, so pinnedAt and updatedAt are equal when pinning,
            // and unpinning stores 0 as pinnedAt.
            val now = System.currentTimeMillis()
            repository.conversationDao.updatePinnedState(
                conversationIdValue = param.conversationId,
                pinnedAtValue = if (param.pinned) now else 0L,
                updatedAtValue = now,
            )
            notifyConversationStateChanged(param.conversationId, LDConversationChangeReason.PIN)
            Result.success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    private suspend fun notifyConversationStateChanged(
        conversationId: String,
        reason: LDConversationChangeReason,
    ) {
        val resolvedConversationId = conversationId.trim()
        if (resolvedConversationId.isBlank()) return
        // The model is read with the storage provider's current user id, not the id the calling
        // method resolved.
        val model = LDStorageProvider.getConversationRepository(LDStorageProvider.getCurrentUserId())
            .getConversationModel(resolvedConversationId)
        LDConversationEventCenter.notifyConversationChanged(
            conversationId = resolvedConversationId,
            reason = reason,
        )
        // If the model cannot be found, the update event reports 0 unread for this conversation.
        LDConversationEventCenter.notifyConversationUpdated(
            unreadCount = model?.unreadCount ?: 0,
            conversationId = resolvedConversationId,
        )
        // The total is recomputed after each change and sent last, so listeners receive the
        // per-conversation events before the new total.
        val totalUnread = LDConversationUnreadService.refreshTotalUnreadCount()
        LDConversationEventCenter.notifyConversationStateChanged(totalUnread)
    }
}
