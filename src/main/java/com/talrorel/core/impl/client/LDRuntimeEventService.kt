/*
 * Forwards the SDK's internal state and event streams to LDRuntimeEventCenter. ensureStarted
 * launches one parent coroutine in LDRuntimeServiceScope that runs four collectors: derived
 * session state, network availability, SDK bus events and mapped domain events, each passed to its
 * own emit call. The started flag is shared by ensureStarted and the job's completion handler, so
 * repeat calls do nothing while forwarding runs.
 */
package com.talrorel.core.impl.client

import com.talrorel.core.common.session.LDSessionState
import com.talrorel.core.common.session.LDSessionStatus
import com.talrorel.core.impl.bootstrap.LDSdkAppRuntimeState
import com.talrorel.core.impl.event.LDDomainEventBus
import com.talrorel.core.impl.event.LDSdkEventBus
import com.talrorel.core.impl.session.LDSdkAuthState
import com.talrorel.core.impl.session.LDSdkSessionCoordinator
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal object LDRuntimeEventService {

    @JvmField
    internal val started = AtomicBoolean(false)

    // Session state derived from the auth state and the current user id.
    val sessionStateFlow: StateFlow<LDSessionState> by lazy {
        // combine emits only once both sources have emitted, so initialValue is built from their
        // current values to cover that gap; Eagerly starts upstream collection on first access of
        // this lazy property, even with no subscribers.
        combine(
            LDSdkSessionCoordinator.authState,
            LDSdkClientProvider.currentUserIdFlow
        ) { state, currentUserId ->
            state.toSessionState(currentUserId = currentUserId)
        }.stateIn(
            scope = LDRuntimeServiceScope.scope,
            started = SharingStarted.Eagerly,
            initialValue = LDSdkSessionCoordinator.authState.value.toSessionState(
                currentUserId = LDSdkClientProvider.currentUserId()
            )
        )
    }

    fun ensureStarted() {
        // compareAndSet lets only one of several concurrent callers launch the collectors.
        if (!started.compareAndSet(false, true)) return

        val job = LDRuntimeServiceScope.scope.launch {
            // coroutineScope keeps the outer job active until all four collectors end; if one
            // fails, its siblings are cancelled and the job completes.
            coroutineScope {
                launch {
                    sessionStateFlow.collect { state ->
                        LDRuntimeEventCenter.emitSessionState(state)
                    }
                }
                launch {
                    LDSdkAppRuntimeState.networkAvailable.asStateFlow().collect { available ->
                        LDRuntimeEventCenter.emitNetworkAvailabilityChanged(available)
                    }
                }
                launch {
                    LDSdkEventBus.events.collect { event ->
                        LDRuntimeEventCenter.emitReactiveEvent(event)
                    }
                }
                launch {
                    LDDomainEventBus.mappedEvents.collect { event ->
                        LDRuntimeEventCenter.emitPlatformEvent(event)
                    }
                }
            }
        }
        // Clearing the flag lets a later ensureStarted relaunch after cancellation or failure.
        job.invokeOnCompletion { started.set(false) }
    }

    private fun LDSdkAuthState.toSessionState(currentUserId: String?): LDSessionState {
        return LDSessionState(
            status = when (this) {
                LDSdkAuthState.NONE -> LDSessionStatus.NONE
                LDSdkAuthState.LOCAL_READY -> LDSessionStatus.LOCAL_READY
                LDSdkAuthState.AUTHENTICATING -> LDSessionStatus.AUTHENTICATING
                LDSdkAuthState.ONLINE -> LDSessionStatus.ONLINE
            },
            userId = currentUserId
        )
    }
}
