/*
 * Exposes the SDK runtime as a singleton: observation methods start the connection and event
 * services before returning their flows. Session and settings operations first check
 * `LDSdkClientRuntimeState.initialized`. When it is false they return a `SDK_NOT_INITIALIZED`
 * failure, an empty or false default, or nothing. `setIncludeArchived` writes through
 * `LDSettingsManagerImpl` and then notifies the runtime listeners registered through
 * `addRuntimeListener`.
 */
package com.talrorel.core.impl.client

import com.talrorel.core.common.error.LDSdkError
import com.talrorel.core.common.error.LDSdkException
import com.talrorel.core.common.event.LDDomainEvent
import com.talrorel.core.common.event.LDSdkEvent
import com.talrorel.core.common.sdk.runtime.ILDRuntimeManager
import com.talrorel.core.common.sdk.runtime.LDConnectionState
import com.talrorel.core.common.sdk.runtime.LDRuntimeListener
import com.talrorel.core.common.session.LDSessionState
import com.talrorel.core.impl.bootstrap.LDSdkAppRuntimeState
import com.talrorel.core.impl.event.LDDomainEventBus
import com.talrorel.core.impl.event.LDSdkEventBus
import com.talrorel.core.impl.network.result.toResult
import com.talrorel.core.impl.protocol.connection.LDWsLongConnectionManager
import com.talrorel.core.impl.session.LDSdkSessionCoordinator
import com.talrorel.core.impl.session.LDSdkSessionLifecycleManager
import com.talrorel.core.impl.session.LDUserScopedStorageCoordinator
import com.talrorel.core.impl.storage.user.LDSettingsManagerImpl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

object LDRuntimeManagerImpl : ILDRuntimeManager {
    // Runtime services are started as soon as the manager is first loaded.
    init {
        initServices()
    }

    override fun removeRuntimeListener(listener: LDRuntimeListener) {
        // Removing a listener only stops its callbacks; the services started for it keep running.
        LDRuntimeEventCenter.dispatcher.listeners.remove(listener)
    }

    /**
     * Both services are started before the listener is added, so it joins an already running
     * dispatcher.
     */
    override fun addRuntimeListener(listener: LDRuntimeListener) {
        initServices()
        LDRuntimeEventService.ensureStarted()
        LDRuntimeEventCenter.dispatcher.listeners.add(listener)
    }

    override fun observeNetworkAvailable(): StateFlow<Boolean> {
        initServices()
        return LDSdkAppRuntimeState.networkAvailable.asStateFlow()
    }

    override fun observeConnectionState(): StateFlow<LDConnectionState> {
        // Only the connection service is started here, not the event service.
        LDRuntimeConnectionService.ensureStarted()
        return LDRuntimeConnectionService.state.asStateFlow()
    }

    override fun observeEvents(): Flow<LDSdkEvent> {
        LDRuntimeEventService.ensureStarted()
        return LDSdkEventBus.eventFlow
    }

    override fun observeDomainEvents(): Flow<LDDomainEvent> {
        LDRuntimeEventService.ensureStarted()
        return LDDomainEventBus.mappedEvents
    }

    override fun observeSessionState(): Flow<LDSessionState> {
        LDRuntimeEventService.ensureStarted()
        return LDRuntimeEventService.sessionStateFlow
    }

    override fun observeCurrentUserId(): Flow<String> {
        initServices()
        // A null ready user id is mapped to "", so collectors see an empty string while no user is
        // ready.
        return LDSdkSessionCoordinator.observeReadyUserId().map { it.orEmpty() }
    }

    override suspend fun loginWithToken(token: String): Result<Unit> {
        // When the SDK is not initialized, the lifecycle manager is never called and a
        // `SDK_NOT_INITIALIZED` failure is returned.
        if (!LDSdkClientRuntimeState.initialized.get()) return notInitializedError()

        return LDSdkSessionLifecycleManager.loginWithToken(token).toResult()
    }

    override suspend fun clearLocalSession() {
        // Unlike login and logout, an uninitialized SDK makes this return silently with no error.
        if (!LDSdkClientRuntimeState.initialized.get()) return

        LDSdkSessionLifecycleManager.clearLocalSession()
    }

    override suspend fun logout(timeoutMs: Long): Result<Unit> {
        if (!LDSdkClientRuntimeState.initialized.get()) return notInitializedError()

        return LDSdkSessionLifecycleManager.logout(timeoutMs).toResult()
    }

    override fun currentUserId(): String {
        // Returns "" both when the SDK is not initialized and when no user is ready, so callers
        // cannot tell these cases apart.
        if (!LDSdkClientRuntimeState.initialized.get()) return ""
        return LDUserScopedStorageCoordinator.currentReadyUserId() ?: ""
    }

    override fun isIncludeArchived(): Boolean {
        if (!LDSdkClientRuntimeState.initialized.get()) return false

        return LDSettingsManagerImpl.isIncludeArchivedEnabled()
    }

    override fun observeIncludeArchived(): Flow<Boolean> {
        // `flowOf(false)` emits one value and completes; it does not switch to the real setting if
        // initialization happens later.
        if (!LDSdkClientRuntimeState.initialized.get()) return flowOf(false)

        return LDSettingsManagerImpl.observeIncludeArchived()
    }

    override fun setIncludeArchived(enabled: Boolean): Result<Unit> {
        if (!LDSdkClientRuntimeState.initialized.get()) return notInitializedError()

        // Order matters: the new value is set, persisted and applied before it is read back for
        // listeners.
        LDSettingsManagerImpl.includeArchivedFlow.value = enabled
        LDSettingsManagerImpl.persistSettings()
        LDSettingsManagerImpl.applySettings()
        // Listeners receive the effective value from `isIncludeArchivedEnabled`, not the raw
        // `enabled` argument.
        val includeArchived = LDSettingsManagerImpl.isIncludeArchivedEnabled()
        LDRuntimeEventCenter.dispatcher.dispatch { it.onIncludeArchivedChanged(includeArchived) }

        return Result.success(Unit)
    }

    override suspend fun updateMyOnlineVisibility(visible: Boolean): Result<Unit> {
        if (!LDSdkClientRuntimeState.initialized.get()) return notInitializedError()

        return LDRuntimeSettingsService.updateMyOnlineVisibility(visible)
    }

    override suspend fun updateAllowFriendAdd(allowFriendAdd: Boolean): Result<Unit> {
        if (!LDSdkClientRuntimeState.initialized.get()) return notInitializedError()

        return LDRuntimeSettingsService.updateAllowFriendAdd(allowFriendAdd)
    }

    override fun isConnected(): Boolean {
        // Unlike the other guarded methods, this throws `LDSdkException` instead of returning a
        // default value.
        if (!LDSdkClientRuntimeState.initialized.get()) throw LDSdkException(LDSdkError.SDK_NOT_INITIALIZED)
        return LDWsLongConnectionManager.isConnected()
    }

    override fun isInitialized(): Boolean {
        return LDSdkClientRuntimeState.initialized.get()
    }

    /**
     * Callers outside this object can also call this, since it is not private; it starts the
     * connection service before the event service.
     */
    fun initServices() {
        LDRuntimeConnectionService.ensureStarted()
        LDRuntimeEventService.ensureStarted()
    }

    /**
     * `Result<Nothing>` is assignable to any `Result<T>`, so one helper serves every method that
     * returns a `Result`.
     */
    private fun notInitializedError(): Result<Nothing> {
        return Result.failure(LDSdkException(LDSdkError.SDK_NOT_INITIALIZED))
    }
}
