/*
 * Matches login and logout responses arriving on the runtime event flow to the callers waiting for
 * them. One background collector, launched once by ensureStarted, parses each LOGIN_RESPONSE or
 * LOGOUT_RESPONSE payload into an LDProtocolAuthResult and completes whichever deferred sits in
 * pendingLogin or pendingLogout at that moment. Login callers supply their own deferred, while
 * awaitLogoutResponse creates and installs one itself. Each awaiter bounds its wait with a timeout
 * and then clears its slot only if the slot still holds its own deferred. reset cancels both
 * pending deferreds and clears the logout flag.
 */
package com.talrorel.core.impl.protocol.receive

import com.talrorel.core.impl.protocol.LDProtocolRuntime
import com.talrorel.core.impl.protocol.model.LDProtocolEventType
import com.talrorel.core.impl.protocol.model.parseEnvelope
import com.talrorel.core.impl.utils.log.LDLogRuntime
import com.talrorel.core.impl.utils.log.formatWithStage
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

internal object LDProtocolAuthAwaiter {

    /**
     * Lets ensureStarted launch the collector at most once; reset leaves it set.
     */
    val started = AtomicBoolean(false)

    /**
     * SupervisorJob keeps one failing child from cancelling the scope, and lazy creates the scope
     * on first use.
     */
    private val scope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

    /**
     * The collector takes this slot with getAndSet(null), so each response completes at most one
     * waiter and a response that arrives with no waiter is dropped.
     */
    val pendingLogin = AtomicReference<CompletableDeferred<LDProtocolAuthResult>?>(null)
    private val pendingLogout = AtomicReference<CompletableDeferred<LDProtocolAuthResult>?>(null)
    /**
     * True from the moment a logout waiter installs its deferred until no waiter holds the slot.
     */
    val logoutInProgress = AtomicBoolean(false)

    fun reset() {
        // The slot is emptied before cancel, so a caller suspended in await ends with cancellation
        // instead of waiting out its timeout.
        pendingLogin.getAndSet(null)?.cancel()
        pendingLogout.getAndSet(null)?.cancel()
        logoutInProgress.set(false)
    }

    fun ensureStarted() {
        if (!started.compareAndSet(false, true)) return

        val job = scope.launch {
            // Runs on Dispatchers.IO for the life of the scope, and every other event type falls
            // through to Unit.
            LDProtocolRuntime.events.asSharedFlow().collect { event ->
                when (event.type) {
                    LDProtocolEventType.LOGIN_RESPONSE -> {
                        val envelope = event.payload.parseEnvelope()
                        val parsed = envelope?.let { env ->
                            val msg = env.message
                            val resp = msg.loginResponse
                            val user = resp.user
                            // Blank text becomes null, so an empty error string gives null for
                            // both message and errorMessage.
                            val errorMessage = resp.errorMessage.ifBlank { null }
                            // A header status of 0 becomes a null code, and any other status is
                            // kept as is.
                            LDProtocolAuthResult(
                                success = resp.success,
                                code = msg.header.status.takeIf { code -> code != 0 },
                                message = errorMessage,
                                errorMessage = errorMessage,
                                userId = user.userId.ifBlank { null },
                                userName = user.username.ifBlank { null },
                                avatar = user.avatar.ifBlank { null },
                                signature = user.signature.ifBlank { null },
                            )
                        }
                        // A payload that parseEnvelope cannot read completes nothing, so the
                        // waiter keeps waiting until its timeout.
                        if (parsed != null) {
                            LDLogRuntime.info(
                                tag = "LDProtocolAuthAwaiter",
                                message = formatWithStage(
                                    "LOGIN_FLOW",
                                    "login_response_event",
                                    "success" to parsed.success,
                                    "code" to (parsed.code ?: 0),
                                    "userId" to (parsed.userId ?: "")
                                )
                            )
                            pendingLogin.getAndSet(null)?.complete(parsed)
                        }
                    }

                    // Logout success comes from the header, unlike login, which reads it from the
                    // response body.
                    LDProtocolEventType.LOGOUT_RESPONSE -> {
                        val envelope = event.payload.parseEnvelope()
                        val parsed = envelope?.let { env ->
                            val msg = env.message
                            val resp = msg.logoutResponse
                            val logoutReason = resp.logoutReason.ifBlank { null }
                            LDProtocolAuthResult(
                                success = msg.header.success,
                                code = msg.header.status.takeIf { code -> code != 0 },
                                message = logoutReason,
                                logoutReason = logoutReason,
                                logoutType = resp.logoutType,
                            )
                        }
                        if (parsed != null) {
                            pendingLogout.getAndSet(null)?.complete(parsed)
                        }
                    }

                    else -> Unit
                }
            }
        }
        job.invokeOnCompletion { }
    }

    /**
     * This method never installs the deferred, so the collector completes it only if the caller
     * has already put it in pendingLogin.
     */
    suspend fun awaitLoginResponse(deferred: CompletableDeferred<LDProtocolAuthResult>, timeoutMs: Long): LDProtocolAuthResult? {
        LDLogRuntime.info(
            tag = "LDProtocolAuthAwaiter",
            message = formatWithStage(
                "LOGIN_FLOW",
                "awaiter_start",
                "timeoutMs" to timeoutMs
            )
        )
        return try {
            // withTimeoutOrNull yields null when the time runs out, so with 5000 ms and no
            // response the caller gets null.
            withTimeoutOrNull(timeoutMs) { deferred.await() }
        } finally {
            // Clear the pending slot only while it still holds this deferred.
            while (true) {
                if (pendingLogin.compareAndSet(deferred, null)) break
                // A failed compareAndSet means the slot holds another deferred or null, and this
                // check ends the loop in that case.
                if (pendingLogin.get() != deferred) break
            }
        }.also {
            // By this point the finally block has already run, and null here can only mean the
            // timeout expired.
            if (it == null) {
                LDLogRuntime.warn(
                    tag = "LDProtocolAuthAwaiter",
                    message = formatWithStage(
                        "LOGIN_FLOW",
                        "awaiter_timeout",
                        "timeoutMs" to timeoutMs
                    )
                )
            } else {
                LDLogRuntime.info(
                    tag = "LDProtocolAuthAwaiter",
                    message = formatWithStage(
                        "LOGIN_FLOW",
                        "awaiter_finish",
                        "success" to it.success,
                        "code" to (it.code ?: 0),
                        "userId" to (it.userId ?: "")
                    )
                )
            }
        }
    }

    suspend fun awaitLogoutResponse(timeoutMs: Long): LDProtocolAuthResult? {
        ensureStarted()
        val deferred = CompletableDeferred<LDProtocolAuthResult>()
        // Installing the new deferred cancels any older logout waiter, so that caller ends with
        // cancellation instead of a result.
        pendingLogout.getAndSet(deferred)?.cancel()
        logoutInProgress.set(true)

        return try {
            withTimeoutOrNull(timeoutMs) { deferred.await() }
        } finally {
            // Clear the pending slot only while it still holds this deferred.
            while (true) {
                if (pendingLogout.compareAndSet(deferred, null)) break
                if (pendingLogout.get() != deferred) break
            }
            // A newer waiter that holds the slot keeps the flag set.
            if (pendingLogout.get() == null) logoutInProgress.set(false)
        }
    }
}
