/*
 * Tracks the SDK's online authentication state and derives the current user from the user-scoped
 * storage coordinator. beginAuthentication moves the state to AUTHENTICATING. goOnline resets
 * protocol and sync tracking, then sets ONLINE. refreshAuthState drops back to LOCAL_READY or
 * NONE. whenUserReady runs work at once for a ready user, or queues it under the storage
 * coordinator's lock.
 */
package com.talrorel.core.impl.session

import com.talrorel.core.impl.chat.runtime.LDChatStateSyncCoordinator
import com.talrorel.core.impl.network.runtime.LDNetworkHandlerRegistry
import com.talrorel.core.impl.online.LDOnlineManagerImpl
import com.talrorel.core.impl.protocol.receive.LDAckAwaiter
import com.talrorel.core.impl.protocol.receive.LDProtocolAuthAwaiter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * SDK 在线会话协调器。
 *
 * 作用：
 * - 维护在线业务级认证状态
 * - 封装 userId 查询、用户切换与 readiness 等待
 */
object LDSdkSessionCoordinator {

    val authState = MutableStateFlow(LDSdkAuthState.NONE)

    /**
     * Returns the id as soon as activation starts; observeReadyUserId waits for Ready.
     */
    fun currentUserId(): String? {
        return when (val state = LDUserScopedStorageCoordinator.state.value) {
            LDUserScopeState.Inactive -> null
            is LDUserScopeState.Activating -> state.userId
            is LDUserScopeState.Ready -> state.userId
        }
    }

    fun observeReadyUserId(): Flow<String?> {
        val state = LDUserScopedStorageCoordinator.state.asStateFlow()
        // Activating maps to null, as Inactive does, and distinctUntilChanged drops repeats, so
        // Inactive to Activating emits nothing new.
        return state.map { scopeState ->
            when (scopeState) {
                LDUserScopeState.Inactive -> null
                is LDUserScopeState.Activating -> null
                is LDUserScopeState.Ready -> scopeState.userId
            }
        }.distinctUntilChanged()
    }

    fun refreshAuthState() {
        // Only ONLINE or AUTHENTICATING is demoted; NONE and LOCAL_READY stay unchanged.
        if (authState.value != LDSdkAuthState.ONLINE && authState.value != LDSdkAuthState.AUTHENTICATING) {
            return
        }
        // Example: ONLINE with a ready user becomes LOCAL_READY; without one it becomes NONE.
        authState.value = if (LDUserScopedStorageCoordinator.currentReadyUserId() == null) {
            LDSdkAuthState.NONE
        } else {
            LDSdkAuthState.LOCAL_READY
        }
    }

    fun beginAuthentication(userId: String?) {
        // Example: "  u1 " becomes "u1"; null or whitespace becomes null and skips activation.
        val normalizedUserId = userId?.trim()?.takeIf(String::isNotEmpty)
        // Activation is skipped for the current user; the state becomes AUTHENTICATING either way.
        if (normalizedUserId != null && normalizedUserId != currentUserId()) {
            LDUserScopedStorageCoordinator.activateUser(normalizedUserId)
        }
        authState.value = LDSdkAuthState.AUTHENTICATING
    }

    fun goOnline(userId: String?) {
        // Acks, auth waits, the auth-expired flag and per-key delivery and read sequences are
        // cleared before ONLINE is set, so the new session carries none of the previous tracking.
        LDAckAwaiter.pendingAcks.clear()
        LDAckAwaiter.ackTimestamps.clear()
        LDProtocolAuthAwaiter.reset()
        LDNetworkHandlerRegistry.resetAuthExpired()
        LDChatStateSyncCoordinator.deliverySeqByKey.clear()
        LDChatStateSyncCoordinator.readSeqByKey.clear()
        LDOnlineManagerImpl.onSessionOnline()
        LDUserScopedStorageCoordinator.activateUser(userId)
        authState.value = LDSdkAuthState.ONLINE
    }

    fun whenUserReady(
        userId: String?,
        callback: () -> Unit,
    ) {
        // A null normalized id drops the callback without running or queuing it.
        val normalizedUserId = LDUserScopedStorageCoordinator.normalizeUserId(userId)
            ?: return
        if (LDUserScopedStorageCoordinator.isReadyUser(normalizedUserId)) {
            // For a ready user, the callback runs synchronously on the caller's thread.
            callback()
            return
        }
        // 用户尚未就绪时，先挂起回调，待该用户就绪后再执行
        synchronized(LDUserScopedStorageCoordinator) {
            LDUserScopedStorageCoordinator.pendingCallbacks.getOrPut(normalizedUserId) { mutableListOf() }.add(callback)
        }
    }
}
