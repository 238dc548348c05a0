/*
 * Manages the ready user's friend blacklist through Result-returning suspend operations and a
 * Flow, all backed by the per-user contact repository from LDStorageProvider. Each suspend
 * operation first resolves the ready user id and fails with SDK_USER_SCOPE_NOT_READY when there is
 * none. Server refreshes compare the stored blocked ids with the fetched ones and, for every
 * differing id, dispatch a SYNCED relation change plus conversation notifications. A single update
 * dispatches BLOCKED or UNBLOCKED the same way. Cancellation is rethrown, while other errors
 * become Result.failure.
 */
package com.talrorel.core.impl.contact

import com.talrorel.core.impl.chat.runtime.LDConversationIdCodec
import com.talrorel.core.common.contact.LDFriendRelationChangeReason
import com.talrorel.core.common.contact.model.LDUserProfile
import com.talrorel.core.common.contact.param.LDUpdateFriendBlacklistParam
import com.talrorel.core.common.conversation.LDConversationChangeReason
import com.talrorel.core.common.error.LDSdkError
import com.talrorel.core.common.error.LDSdkException
import com.talrorel.core.impl.conversation.LDConversationEventCenter
import com.talrorel.core.impl.session.readyUserId
import com.talrorel.core.impl.storage.message.provider.LDStorageProvider
import java.util.concurrent.CancellationException

import com.talrorel.core.impl.session.LDSdkSessionCoordinator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

object LDContactBlacklistService {

	suspend fun checkFriendBlacklist(targetUserId: String): Result<Boolean> {
		val userId = readyUserId()
			?: return Result.failure(LDSdkException(LDSdkError.SDK_USER_SCOPE_NOT_READY))
		return try {
			Result.success(
				LDStorageProvider.getContactRepository(userId)
					.checkFriendBlacklist(targetUserId),
			)
		} catch (cause: CancellationException) {
			// Rethrown so cancellation keeps propagating instead of being caught below as an
			// ordinary failure.
			throw cause
		} catch (cause: Throwable) {
			Result.failure(cause)
		}
	}

	// The blocked users of the ready user, re-read whenever the relation table changes.
	fun observeBlacklist(): Flow<List<LDUserProfile>> =
		LDSdkSessionCoordinator.observeReadyUserId().flatMapLatest { userId ->
			if (userId == null) {
				// While no user is ready, subscribers get an empty list, and flatMapLatest drops
				// the previous user's stream whenever the id changes.
				flowOf(emptyList())
			} else {
				val repository = LDStorageProvider.getContactRepository(userId)
				// The row values are ignored, so each table emission only triggers a fresh local
				// query of the blacklist.
				repository.friendRelationDao.observeRows().map { repository.getBlacklistFromLocal() }
			}
		}

	suspend fun getAllBlacklistFromServer(): Result<List<LDUserProfile>> {
		return refreshBlacklistFromServer(fullSync = true)
	}

	suspend fun getBlacklistFromLocal(): Result<List<LDUserProfile>> {
		val userId = readyUserId()
			?: return Result.failure(LDSdkException(LDSdkError.SDK_USER_SCOPE_NOT_READY))
		return try {
			Result.success(
				LDStorageProvider.getContactRepository(userId)
					.getBlacklistFromLocal(),
			)
		} catch (cause: CancellationException) {
			throw cause
		} catch (cause: Throwable) {
			Result.failure(cause)
		}
	}

	suspend fun getBlacklistFromServer(): Result<List<LDUserProfile>> {
		return refreshBlacklistFromServer(fullSync = false)
	}

	private suspend fun refreshBlacklistFromServer(fullSync: Boolean): Result<List<LDUserProfile>> {
		val userId = readyUserId()
			?: return Result.failure(LDSdkException(LDSdkError.SDK_USER_SCOPE_NOT_READY))
		return try {
			val repo = LDStorageProvider.getContactRepository(userId)
			// The snapshot is taken before the sync call, so it reflects storage as it was before
			// this refresh.
			val localIds = repo.getBlacklistFromLocal().toUserIdSet()
			val blacklist = if (fullSync) {
				// fullSync passes a zero serverCreatedAt with forceFullSync set, while the
				// incremental branch below lets the repository choose its own starting point.
				repo.getBlacklistAndSync(serverCreatedAt = 0L, forceFullSync = true)
			} else {
				repo.getBlacklistIncrementallyAndSync()
			}
			val remoteIds = blacklist.toUserIdSet()
			// Users whose blacklist state differs between local storage and server
			val changedIds = (localIds - remoteIds) + (remoteIds - localIds)
			// For example, local {a, b} and remote {b, c} give {a, c}, so two conversation checks
			// follow one SYNCED event, and nothing is dispatched when the sets match.
			if (changedIds.isNotEmpty()) {
				LDContactEventCenter.dispatchFriendRelationChange(
					reason = LDFriendRelationChangeReason.SYNCED,
					userIds = changedIds.toList(),
				)
				// These run one after another, so an exception for one id skips the rest and turns
				// the whole refresh into a failure.
				changedIds.forEach { targetId -> notifyConversationChangedAfterBlacklist(userId, targetId) }
			}
			Result.success(blacklist)
		} catch (cause: CancellationException) {
			throw cause
		} catch (cause: Throwable) {
			Result.failure(cause)
		}
	}

	suspend fun updateFriendBlacklist(param: LDUpdateFriendBlacklistParam): Result<Unit> {
		val userId = readyUserId()
			?: return Result.failure(LDSdkException(LDSdkError.SDK_USER_SCOPE_NOT_READY))
		return try {
			LDStorageProvider.getContactRepository(userId).updateFriendBlacklist(
				friendId = param.userId,
				isBlacklisted = param.blocked,
			)
			LDContactEventCenter.dispatchFriendRelationChange(
				reason = if (param.blocked) {
					LDFriendRelationChangeReason.BLOCKED
				} else {
					LDFriendRelationChangeReason.UNBLOCKED
				},
				userIds = listOf(param.userId),
			)
			// This runs after the storage write, so if it throws, the call reports failure even
			// though the blacklist was already updated.
			notifyConversationChangedAfterBlacklist(userId, param.userId)
			Result.success(Unit)
		} catch (cause: CancellationException) {
			throw cause
		} catch (cause: Throwable) {
			Result.failure(cause)
		}
	}

	/**
	 * Ids are trimmed, blank ones are dropped, and duplicates collapse, so " a " and "a" count as
	 * one id.
	 */
	private fun List<LDUserProfile>.toUserIdSet(): Set<String> = mapNotNull { user ->
		user.userId.trim().takeIf { it.isNotBlank() }
	}.toSet()

	private suspend fun notifyConversationChangedAfterBlacklist(selfUserId: String, targetUserId: String) {
		// Conversation id of the chat with the target user
		val conversationId = LDConversationIdCodec.normalizeConversationId(targetUserId, "")
		// Nothing is notified when no conversation id can be derived for the target.
		if (conversationId.isBlank()) return
		val conversationRepo = LDStorageProvider.getConversationRepository(selfUserId)
		// Only users who already have a stored conversation cause conversation events.
		conversationRepo.conversationDao.findByConversationId(conversationId) ?: return
		val conversation = conversationRepo.getConversationModel(conversationId)
		LDConversationEventCenter.notifyConversationChanged(
			conversationId = conversationId,
			reason = LDConversationChangeReason.UNREAD,
		)
		// A missing conversation model is reported with an unread count of 0.
		LDConversationEventCenter.notifyConversationUpdated(
			conversation?.unreadCount ?: 0,
			conversationId,
		)
		// The total is recomputed from storage rather than adjusted, so it matches the repository
		// after the change.
		LDConversationEventCenter.notifyConversationStateChanged(
			totalUnreadCount = conversationRepo.refreshTotalUnreadCount(),
		)
	}
}
