package com.talrorel.core.impl.contact

import com.talrorel.core.common.contact.LDFriendRelationChangeReason
import com.talrorel.core.common.contact.model.LDNotification
import com.talrorel.core.common.contact.model.LDNotificationScope
import com.talrorel.core.common.contact.model.LDNotificationUnreadSummary
import com.talrorel.core.common.contact.param.LDNotificationActionParam
import com.talrorel.core.common.error.LDSdkError
import com.talrorel.core.common.error.LDSdkException
import com.talrorel.core.impl.session.readyUserId
import com.talrorel.core.impl.storage.message.models.LDNotificationRow
import com.talrorel.core.impl.storage.message.models.toNotification
import com.talrorel.core.impl.storage.message.provider.LDStorageProvider
import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Each operation returns SDK_USER_SCOPE_NOT_READY as a failed Result, without touching storage,
 * while readyUserId() is null. Other errors become failed Results too.
 */

internal object LDContactNotificationService {

    // Re-read from storage whenever the unread counts change, starting with the stored list.
    internal fun observeFriendNotifications(): Flow<List<LDNotification>> =
        LDContactEventCenter.unreadChangedEvents
            .map { getFriendNotificationsFromLocal().getOrDefault(emptyList()) }
            .onStart { emit(getFriendNotificationsFromLocal().getOrDefault(emptyList())) }
            .distinctUntilChanged()

    internal fun observeNotificationUnreadSummary(): Flow<LDNotificationUnreadSummary> =
        LDContactEventCenter.unreadChangedEvents
            .map { LDNotificationUnreadSummary(unreadCount = it.totalUnreadCount) }
            .onStart { emit(getNotificationUnreadSummary().getOrDefault(LDNotificationUnreadSummary())) }
            .distinctUntilChanged()

    internal suspend fun getFriendNotificationsFromLocal(): Result<List<LDNotification>> {
        val userId = readyUserId()
            ?: return Result.failure(LDSdkException(LDSdkError.SDK_USER_SCOPE_NOT_READY))
        return try {
            val repository = LDStorageProvider.getContactRepository(userId)
            val rows = repository.notificationDao.getRowsByTypes(friendNotificationTypes)
            Result.success(rows.map { row -> row.toNotification(userId) })
        } catch (e: Throwable) {
            // Cancellation is rethrown so that catching Throwable does not turn a cancelled
            // coroutine into an ordinary failure.
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    internal suspend fun getNotificationUnreadSummary(): Result<LDNotificationUnreadSummary> {
        val userId = readyUserId()
            ?: return Result.failure(LDSdkException(LDSdkError.SDK_USER_SCOPE_NOT_READY))
        return try {
            val repository = LDStorageProvider.getContactRepository(userId)
            Result.success(repository.getNotificationUnreadSummary())
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    internal suspend fun markFriendRequestsRead(): Result<Unit> {
        val userId = readyUserId()
            ?: return Result.failure(LDSdkException(LDSdkError.SDK_USER_SCOPE_NOT_READY))
        return try {
            val repository = LDStorageProvider.getContactRepository(userId)
            repository.markNotificationScopeRead(LDNotificationScope.Friend)
            // The unread event is sent only after the scope is marked read, so listeners see the
            // updated counts.
            notifyNotificationUnreadChanged()
            Result.success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    internal suspend fun refreshContactRequests(
        scope: LDNotificationScope,
        forceRefresh: Boolean,
    ): Result<Unit> {
        val userId = readyUserId()
            ?: return Result.failure(LDSdkException(LDSdkError.SDK_USER_SCOPE_NOT_READY))
        return try {
            val repository = LDStorageProvider.getContactRepository(userId)
            repository.refreshContactRequests(scope = scope, forceFullRefresh = forceRefresh)
            notifyNotificationUnreadChanged()
            // Only the Friend and All scopes touch friend notifications, so other scopes skip
            // re-dispatching their ids.
            if (scope == LDNotificationScope.Friend || scope == LDNotificationScope.All) {
                // If the local read fails, an empty id list is dispatched instead of failing the
                // refresh. Notifications with a null requestId are dropped.
                val notifications = getFriendNotificationsFromLocal().getOrDefault(emptyList())
                LDContactEventCenter.dispatchNotificationIds(notifications.mapNotNull { it.requestId })
            }
            Result.success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    internal suspend fun acceptFriendRequest(
        param: LDNotificationActionParam,
    ): Result<Unit> {
        val userId = readyUserId()
            ?: return Result.failure(LDSdkException(LDSdkError.SDK_USER_SCOPE_NOT_READY))
        return try {
            val repository = LDStorageProvider.getContactRepository(userId)
            val targetUserId = repository.acceptFriendRequest(requestId = param.requestId)
            LDContactEventCenter.dispatchFriendRelationChange(
                reason = LDFriendRelationChangeReason.ADDED,
                userIds = listOfNotNull(targetUserId),
            )
            // The request id is dispatched after the relation change and before the unread update.
            LDContactEventCenter.dispatchNotificationIds(listOf(param.requestId))
            notifyNotificationUnreadChanged()
            Result.success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    internal suspend fun rejectFriendRequest(
        param: LDNotificationActionParam,
    ): Result<Unit> {
        val userId = readyUserId()
            ?: return Result.failure(LDSdkException(LDSdkError.SDK_USER_SCOPE_NOT_READY))
        return try {
            val repository = LDStorageProvider.getContactRepository(userId)
            repository.rejectFriendRequest(requestId = param.requestId)
            LDContactEventCenter.dispatchNotificationIds(listOf(param.requestId))
            notifyNotificationUnreadChanged()
            Result.success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    internal suspend fun notifyNotificationUnreadChanged() {
        // If the summary cannot be read, the default summary is emitted, so listeners still get an
        // event.
        val summary = getNotificationUnreadSummary().getOrDefault(LDNotificationUnreadSummary())
        // tryEmit never suspends and can return false without emitting. Its result is ignored
        // here.
        LDContactEventCenter.unreadChangedEvents.tryEmit(
            LDNotificationUnreadChangedEvent(summary.totalUnreadCount, summary.friendUnreadCount)
        )
    }

    // Maps stored notification rows of the given user to notifications.
    internal suspend fun toNotifications(
        userId: String,
        rows: List<LDNotificationRow>,
    ): List<LDNotification> {
        return rows.map { row ->
            row.toNotification(userId)
        }
    }
}
