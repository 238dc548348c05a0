/*
 * Manages the SDK login session: it restores a saved user id and token at startup, saves and wipes
 * that pair, and drives token login and logout. Restore and clear reset the same shared protocol
 * state (ack maps, protocol auth, sequence maps, online state). Both then switch the user-scoped
 * storage and set the auth state as their final steps. A successful token login saves the session
 * and goes online. It then starts background sync jobs in a fresh scope kept in sessionScopeRef,
 * and clearing the session cancels that scope before tearing state down.
 */
package com.talrorel.core.impl.session

import com.blankj.utilcode.util.Utils
import com.talrorel.core.common.error.LDFailure
import com.talrorel.core.common.error.LDSdkError
import com.talrorel.core.impl.chat.LDMessageManagerImpl
import com.talrorel.core.impl.chat.runtime.LDChatStateSyncCoordinator
import com.talrorel.core.impl.chat.runtime.LDPendingCommandEventQueue
import com.talrorel.core.impl.chat.runtime.LDPendingMessageEventQueue
import com.talrorel.core.impl.chat.runtime.LDPendingStateEventQueue
import com.talrorel.core.impl.contact.runtime.LDPendingNotificationEventQueue
import com.talrorel.core.impl.media.LDMediaDomainConfigManager
import com.talrorel.core.impl.network.result.ILDApiCallResult
import com.talrorel.core.impl.network.runtime.LDNetworkRuntime
import com.talrorel.core.impl.online.LDOnlineManagerImpl
import com.talrorel.core.impl.protocol.connection.LDWsLongConnectionManager
import com.talrorel.core.impl.protocol.receive.LDAckAwaiter
import com.talrorel.core.impl.protocol.receive.LDProtocolAuthAwaiter
import com.talrorel.core.impl.protocol.send.LDOutgoingTaskStore
import com.talrorel.core.impl.storage.message.models.LDSdkLoginCursorSnapshot
import com.talrorel.core.impl.storage.message.provider.LDStorageProvider
import com.talrorel.core.impl.storage.user.LDSettingsManagerImpl
import com.talrorel.core.impl.transfer.LDTransferManager
import com.talrorel.core.impl.utils.log.LDLogRuntime
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * SDK 会话生命周期辅助管理器（私有工具）。
 * 负责本地会话恢复/持久化和登录后恢复编排。
 */
internal object LDSdkSessionLifecycleManager {
    /**
     * Scope of the current login's background jobs; null before any login and after
     * clearLocalSession. getAndSet hands each scope to exactly one caller, which then cancels it.
     */
    private val sessionScopeRef = AtomicReference<CoroutineScope?>(null)

    // region 本地会话持久化

    suspend fun restorePersistedSessionOnInitialize(): Boolean {
        // With nothing stored this returns false and changes no state; otherwise the token is set
        // before any other step.
        val session = LDSdkLocalSessionStore.read() ?: return false
        LDNetworkRuntime.activeToken.set(session.token)
        LDMediaDomainConfigManager.refreshInBackground()
        val userId = session.userId
        // Clears protocol state left from earlier use, the same maps and awaiters that
        // clearLocalSession resets, before the user's storage is activated.
        LDAckAwaiter.pendingAcks.clear()
        LDAckAwaiter.ackTimestamps.clear()
        LDProtocolAuthAwaiter.reset()
        LDChatStateSyncCoordinator.deliverySeqByKey.clear()
        LDChatStateSyncCoordinator.readSeqByKey.clear()
        LDOnlineManagerImpl.reset()
        LDUserScopedStorageCoordinator.activateUser(userId)
        // Set last; LOCAL_READY means the session came from local storage only, with no server
        // login made here.
        LDSdkSessionCoordinator.authState.value = LDSdkAuthState.LOCAL_READY
        return true
    }

    suspend fun persistLocalSession(userId: String, token: String) {
        // Any save failure is only logged, so a login still succeeds even if the session was not
        // stored.
        runCatching {
            val normalizedUserId = userId.trim()
            val normalizedToken = token.trim()
            // Values are trimmed first, so " u1 " is stored as "u1". Blank values skip the save,
            // leaving any earlier saved session untouched.
            if (normalizedUserId.isEmpty() || normalizedToken.isEmpty()) return
            LDSdkLocalSessionStore.preferenceStore.saveObject(
                "ld_sdk_local_session",
                LDSdkLocalSession(
                    userId = normalizedUserId,
                    token = normalizedToken,
                ),
            )
        }.onFailure { error ->
            LDLogRuntime.warn("SdkSessionLifecycle", "persist local session failed: ${error.message.orEmpty()}", error)
        }
    }

    suspend fun clearLocalSession() {
        // Cancelling the login scope first stops the background sync jobs before the state they
        // use is reset below.
        sessionScopeRef.getAndSet(null)?.cancel()
        runCatching { LDSdkLocalSessionStore.preferenceStore.clearLocalSession() }
            .onFailure { error ->
                LDLogRuntime.warn("SdkSessionLifecycle", "clear local session failed: ${error.message.orEmpty()}", error)
            }
        LDNetworkRuntime.activeToken.set(null)
        // Replaces the login cursor with a default snapshot rather than null.
        LDSdkLoginCursorRuntime.cursor.set(LDSdkLoginCursorSnapshot())
        LDWsLongConnectionManager.disconnect()
        LDAckAwaiter.pendingAcks.clear()
        LDAckAwaiter.ackTimestamps.clear()
        LDProtocolAuthAwaiter.reset()
        LDChatStateSyncCoordinator.deliverySeqByKey.clear()
        LDChatStateSyncCoordinator.readSeqByKey.clear()
        // Each queue's event list and id set are cleared in one block locked on the queue object,
        // so code locking the same queue never sees one emptied without the other.
        synchronized(LDPendingMessageEventQueue) {
            LDPendingMessageEventQueue.pendingEvents.clear()
            LDPendingMessageEventQueue.pendingIds.clear()
        }
        synchronized(LDPendingStateEventQueue) {
            LDPendingStateEventQueue.pendingEvents.clear()
            LDPendingStateEventQueue.pendingIds.clear()
        }
        synchronized(LDPendingCommandEventQueue) {
            LDPendingCommandEventQueue.pendingEvents.clear()
            LDPendingCommandEventQueue.pendingIds.clear()
        }
        synchronized(LDPendingNotificationEventQueue) {
            LDPendingNotificationEventQueue.pendingEvents.clear()
            LDPendingNotificationEventQueue.pendingIds.clear()
        }
        // 删除持久化的待发送任务文件
        val outgoingLock: ReentrantLock = LDOutgoingTaskStore.taskLock
        // The task file is deleted while holding the store's taskLock, and the finally block
        // releases the lock even if deletion throws.
        outgoingLock.lock()
        try {
            val file = File(Utils.getApp().filesDir, "im_outgoing_tasks.json")
            if (file.exists()) {
                file.delete()
            }
        } finally {
            outgoingLock.unlock()
        }
        LDOnlineManagerImpl.reset()
        LDTransferManager.reset()
        // activateUser(null) detaches user-scoped storage; NONE is set only after all cleanup
        // above.
        LDUserScopedStorageCoordinator.activateUser(null)
        LDSdkSessionCoordinator.authState.value = LDSdkAuthState.NONE
    }

    // endregion 本地会话持久化

    // region 认证

    suspend fun loginWithToken(token: String): ILDApiCallResult<Unit> {
        val tokenResult = LDSdkAuthManager.loginWithToken(token)
        // Any non-Success result is cast to Failure and returned as is, with nothing saved or
        // started.
        val userIdResult = tokenResult as? ILDApiCallResult.Success
            ?: return tokenResult as ILDApiCallResult.Failure
        val userId = userIdResult.value
        // The session is saved before going online, so a restart can restore it even if the jobs
        // below fail.
        persistLocalSession(userId, token)
        LDSdkSessionCoordinator.goOnline(userId)
        val job = SupervisorJob()
        val scope = CoroutineScope(Dispatchers.IO + job)
        // A repeated login replaces the scope and cancels the old one, stopping the previous
        // login's jobs. SupervisorJob keeps one failing job from cancelling its siblings.
        val previousScope = sessionScopeRef.getAndSet(scope)
        previousScope?.cancel()
        scope.launch {
            refreshMediaDomainConfigAfterLogin(reasonTag = "loginWithToken")
        }
        scope.launch {
            runCatching { LDSdkSessionRecoveryCoordinator.recoverAfterLogin(userId = userId) }
                .onFailure { error ->
                    LDLogRuntime.warn("SdkSessionLifecycle", "recoverAfterLogin failed: ${error.message.orEmpty()}", error)
                }
        }
        scope.launch {
            runCatching { LDMessageManagerImpl.initializeMessageSync(emptyList()) }
                .onFailure { error ->
                    LDLogRuntime.warn("SdkSessionLifecycle", "initializeMessageSync failed after login: ${error.message.orEmpty()}", error)
                }
        }
        scope.launch {
            // Failures come in two forms, a thrown exception and a failed returned result, and
            // both are only logged.
            val settingsRefreshResult = runCatching { LDSettingsManagerImpl.syncRemoteSettings() }
            settingsRefreshResult.onFailure { error ->
                LDLogRuntime.warn("SdkSessionLifecycle", "refreshRemoteSettings failed after login: ${error.message.orEmpty()}", error)
            }
            settingsRefreshResult.getOrNull()?.onFailure { error ->
                LDLogRuntime.warn(
                    "SdkSessionLifecycle",
                    "refreshRemoteSettings result failure after login: ${error.message.orEmpty()}",
                    error,
                )
            }
        }
        scope.launch {
            runCatching { LDStorageProvider.getContactRepository(userId).syncFriendsFromServer(false) }
                .onFailure { error ->
                    LDLogRuntime.warn("SdkSessionLifecycle", "syncFriends failed after login: ${error.message.orEmpty()}", error)
                }
        }
        // Returns as soon as the jobs are launched, without waiting for any of them to finish.
        return ILDApiCallResult.Success(Unit)
    }

    // endregion 认证

    // region 生命周期

    suspend fun logout(timeoutMs: Long): ILDApiCallResult<Unit> {
        // On timeout withTimeoutOrNull gives null, which becomes RUNTIME_LOGOUT_TIMEOUT. For
        // example, with timeoutMs 3000 and a request that would take 5000, this failure is
        // returned.
        val result = withTimeoutOrNull(timeoutMs) {
            LDSdkAuthManager.requestLogout()
        } ?: ILDApiCallResult.Failure(LDFailure.sdk(LDSdkError.RUNTIME_LOGOUT_TIMEOUT))
        // Runs on success, failure and timeout alike, so local state is always wiped even when the
        // server was not told.
        clearLocalSession()
        return result
    }

    /**
     * reasonTag only labels the log line; a failure here is logged and does not reach the caller.
     */
    private suspend fun refreshMediaDomainConfigAfterLogin(reasonTag: String) {
        runCatching { LDMediaDomainConfigManager.refreshFromRemoteOrRestoreLocal() }
            .onFailure { error ->
                LDLogRuntime.warn("SdkSessionLifecycle", "refresh media domain failed after $reasonTag: ${error.message.orEmpty()}", error)
            }
    }

    suspend fun loginInternalForRestoredSession(): ILDApiCallResult<Unit> {
        // Any success value is dropped and replaced with Unit, while a failure is passed through
        // unchanged.
        val result = LDSdkAuthManager.loginInternal()
        return when (result) {
            is ILDApiCallResult.Success -> ILDApiCallResult.Success(Unit)
            is ILDApiCallResult.Failure -> result
        }
    }

    // endregion 生命周期
}
