/*
 * Starts the protocol pipeline once. It installs the connection transport, starts the incoming
 * message manager, and collects that manager's events in one coroutine. Each event does four
 * things in order: it resolves pending heartbeat probes, goes to the first matching protocol event
 * manager, and, for login and logout responses, becomes session changes and SDK events on
 * LDSdkEventBus. Finally it is re-emitted on events for other subscribers. Events are handled
 * strictly one at a time, in arrival order.
 */
package com.talrorel.core.impl.protocol

import com.talrorel.core.common.error.LDSdkError
import com.talrorel.core.common.event.LDSdkEvent
import com.talrorel.core.common.event.LDSdkEventReason
import com.talrorel.core.common.event.LDSdkEventType
import com.talrorel.core.impl.conversation.ConversationDispatchFunction
import com.talrorel.core.impl.event.LDProtocolAuthEventBridge
import com.talrorel.core.impl.event.LDSdkEventBus
import com.talrorel.core.impl.media.LDMediaDomainConfigManager
import com.talrorel.core.impl.protocol.model.LDProtocolEvent
import com.talrorel.core.impl.protocol.model.LDProtocolEventType
import com.talrorel.core.impl.protocol.model.parseEnvelope
import com.talrorel.core.impl.protocol.receive.LDHeartbeatAwaiter
import com.talrorel.core.impl.protocol.receive.LDIncomingMessageManager
import com.talrorel.core.impl.protocol.receive.LDProtocolAuthAwaiter
import com.talrorel.core.impl.protocol.runtime.LDProtoMessageCenter
import com.talrorel.core.impl.protocol.transport.LDConnectionMessageTransportChannel
import com.talrorel.core.impl.protocol.transport.LDMessageTransportRegistry
import com.talrorel.core.impl.session.LDSdkSessionCoordinator
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * 协议运行时：分发收到的协议事件并处理登录、登出结果。
 */
internal object LDProtocolRuntime {
    /**
     * Set by the first start call through compareAndSet; every later call returns at once.
     */
    val started = AtomicBoolean(false)
    /**
     * Lazy, so the scope and its IO threads are created only when start first launches the
     * collector.
     */
    private val scope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
    /**
     * 订阅运行时事件流。
     */
    val events = MutableSharedFlow<LDProtocolEvent>(replay = 0, extraBufferCapacity = 2048)

    /**
     * 安装传输通道并开始分发协议事件。
     */
    fun start() {
        if (!started.compareAndSet(false, true)) {
            return
        }
        LDMessageTransportRegistry.channel = LDConnectionMessageTransportChannel
        LDIncomingMessageManager.start()
        // Collection is sequential: the next incoming event waits until the previous one has
        // finished, including its suspending re-emit.
        scope.launch {
            LDIncomingMessageManager.events.collect { event ->
                if (event.type == LDProtocolEventType.HEARTBEAT) {
                    // Any heartbeat completes every pending probe, whichever probe it answers, and
                    // the map is then cleared.
                    LDHeartbeatAwaiter.pendingProbes.values.forEach { deferred ->
                        deferred.complete(Unit)
                    }
                    LDHeartbeatAwaiter.pendingProbes.clear()
                }
                // Only the first manager whose handleEvent returns true receives the event, so the
                // list order decides ownership. Unclaimed events are still handled below and
                // re-emitted.
                val eventManager = LDProtoMessageCenter.eventManagers.firstOrNull { it.handleEvent(event) }
                eventManager?.dispatch(event)
                val payload = event.payload
                when (event.type) {
                    LDProtocolEventType.LOGIN_RESPONSE -> run login@{
                        val envelope = payload.parseEnvelope() ?: return@login
                        val ack = envelope.message.loginResponse
                        val success = ack.success
                        // A header status of 0 becomes a null code, so events carry a code only
                        // when the server reports a nonzero status.
                        val code = envelope.message.header.status.takeIf { it != 0 }
                        val errorMessage = ack.errorMessage.takeIf { it.isNotBlank() }
                        // Being non-null means a login request is waiting. In that case this
                        // handler does not touch the session and only emits the LOGIN_SUCCESS or
                        // LOGIN_FAILED event below.
                        val pendingLogin = LDProtocolAuthAwaiter.pendingLogin.get() != null
                        // A failed login that nobody asked for is reported as AUTH_EXPIRED with
                        // reason AUTH_INVALID, after auth state is refreshed; no LOGIN_FAILED
                        // follows.
                        if (!success && !pendingLogin) {
                            LDSdkSessionCoordinator.refreshAuthState()
                            LDSdkEventBus.events.tryEmit(
                                LDSdkEvent(
                                    type = LDSdkEventType.AUTH_EXPIRED,
                                    code = code,
                                    message = errorMessage,
                                    failure = LDProtocolAuthEventBridge.createFailure(
                                        sdkError = LDSdkError.LOGIN_FAILED,
                                        code = code,
                                        rawMessage = errorMessage,
                                    ),
                                    reason = LDSdkEventReason.AUTH_INVALID,
                                    retryable = false,
                                ),
                            )
                            return@login
                        }
                        // An unrequested success moves the session online. The ack's user id is
                        // used when it is non-blank, else the current session user, and media
                        // domain config is then refreshed.
                        if (success && !pendingLogin) {
                            LDSdkSessionCoordinator.goOnline(
                                userId = ack.user.userId.takeIf { it.isNotBlank() }
                                    ?: LDSdkSessionCoordinator.currentUserId(),
                            )
                            LDMediaDomainConfigManager.refreshInBackground()
                        }
                        // The four login outcomes: success with a pending request gives
                        // LOGIN_SUCCESS only; success without one gives goOnline plus
                        // LOGIN_SUCCESS; failure with one gives LOGIN_FAILED; failure without one
                        // gives AUTH_EXPIRED, having already returned.
                        LDSdkEventBus.events.tryEmit(
                            LDSdkEvent(
                                type = if (success) LDSdkEventType.LOGIN_SUCCESS else LDSdkEventType.LOGIN_FAILED,
                                code = code,
                                message = errorMessage,
                                failure = if (!success) {
                                    LDProtocolAuthEventBridge.createFailure(
                                        sdkError = LDSdkError.LOGIN_FAILED,
                                        code = code,
                                        rawMessage = errorMessage,
                                    )
                                } else {
                                    null
                                },
                                retryable = false,
                            ),
                        )
                    }
                    LDProtocolEventType.LOGOUT_RESPONSE -> run logout@{
                        val envelope = payload.parseEnvelope() ?: return@logout
                        val ack = envelope.message.logoutResponse
                        // Unlike login, logout success is read from the message header rather than
                        // from the ack body.
                        val success = envelope.message.header.success
                        val logoutType = ack.logoutType
                        val message = ack.logoutReason.takeIf { it.isNotBlank() }
                        val code = envelope.message.header.status.takeIf { it != 0 }
                        // During a local logout the result is reported directly as LOGOUT_SUCCESS
                        // or LOGOUT_FAILED, and logoutType is not examined.
                        if (LDProtocolAuthAwaiter.logoutInProgress.get()) {
                            LDSdkEventBus.events.tryEmit(
                                LDSdkEvent(
                                    type = if (success) LDSdkEventType.LOGOUT_SUCCESS else LDSdkEventType.LOGOUT_FAILED,
                                    code = code,
                                    message = message,
                                    failure = if (!success) {
                                        LDProtocolAuthEventBridge.createFailure(
                                            sdkError = LDSdkError.LOGOUT_FAILED,
                                            code = code,
                                            rawMessage = message,
                                        )
                                    } else {
                                        null
                                    },
                                    retryable = false,
                                ),
                            )
                            return@logout
                        }
                        // Outside a local logout, types 0 and 1 refresh auth state and are
                        // reported as AUTH_EXPIRED with reason AUTH_KICKED and error
                        // AUTH_NOT_ONLINE.
                        when (logoutType) {
                            0,
                            1,
                            -> {
                                LDSdkSessionCoordinator.refreshAuthState()
                                LDSdkEventBus.events.tryEmit(
                                    LDSdkEvent(
                                        type = LDSdkEventType.AUTH_EXPIRED,
                                        code = code,
                                        message = message,
                                        failure = LDProtocolAuthEventBridge.createFailure(
                                            sdkError = LDSdkError.AUTH_NOT_ONLINE,
                                            code = code,
                                            rawMessage = message,
                                        ),
                                        reason = LDSdkEventReason.AUTH_KICKED,
                                        retryable = false,
                                    ),
                                )
                                return@logout
                            }
                        }
                        // Any other logoutType falls through to a plain logout result, chosen by
                        // the header success flag.
                        LDSdkEventBus.events.tryEmit(
                            LDSdkEvent(
                                type = if (success) LDSdkEventType.LOGOUT_SUCCESS else LDSdkEventType.LOGOUT_FAILED,
                                code = code,
                                message = message,
                                failure = if (!success) {
                                    LDProtocolAuthEventBridge.createFailure(
                                        sdkError = LDSdkError.LOGOUT_FAILED,
                                        code = code,
                                        rawMessage = message,
                                    )
                                } else {
                                    null
                                },
                                retryable = false,
                            ),
                        )
                    }
                    else -> Unit
                }
                // The re-emit runs after the session handling above, so subscribers to events see
                // login and logout responses only after state has been updated. It suspends when
                // the buffer is full.
                events.emit(event)
            }
        }.invokeOnCompletion { ConversationDispatchFunction(17)(it) }
    }

}
