/*
 * Runs SDK login and logout over the long-lived websocket connection. loginWithToken reads the
 * user id out of a caller-supplied token. loginInternal logs in again with the stored active token
 * and the current user. Both run under loginMutex and follow the same path: prepare per-user
 * storage (legacy migration, then login cursor preload), enter authentication, register a fresh
 * CompletableDeferred in LDProtocolAuthAwaiter.pendingLogin, make sure a login packet goes out,
 * and wait up to 10 s for the response. On failure, loginWithToken rolls the token, scoped storage
 * and auth state back to a snapshot, while loginInternal publishes AUTH_EXPIRED. Logout sends its
 * request and waits for the reply without changing any session state.
 */
package com.talrorel.core.impl.session

import android.util.Base64
import com.altavio.solutions.model.netty.v2.protobuf.IMProtocol
import com.altavio.solutions.model.netty.v2.protobuf.auth.Auth
import com.altavio.solutions.model.netty.v2.protobuf.common.Common
import com.talrorel.core.common.contact.model.LDUserProfile
import com.talrorel.core.common.error.LDFailure
import com.talrorel.core.common.error.LDSdkError
import com.talrorel.core.common.event.LDSdkEvent
import com.talrorel.core.common.event.LDSdkEventReason
import com.talrorel.core.common.event.LDSdkEventType
import com.talrorel.core.impl.contact.LDUserProfileManagerImpl
import com.talrorel.core.impl.event.LDSdkEventBus
import com.talrorel.core.impl.network.result.ILDApiCallResult
import com.talrorel.core.impl.network.runtime.LDNetworkRuntime
import com.talrorel.core.impl.protocol.builder.LDProtoProtocolMessageBuilder
import com.talrorel.core.impl.protocol.connection.LDConnectionState
import com.talrorel.core.impl.protocol.connection.LDWsLongConnectionManager
import com.talrorel.core.impl.protocol.receive.LDProtocolAuthAwaiter
import com.talrorel.core.impl.protocol.receive.LDProtocolAuthResult
import com.talrorel.core.impl.storage.legacy.LDLegacyImSdkMigrationManager
import com.talrorel.core.impl.storage.legacy.LDLegacyImSdkMigrationResult
import com.talrorel.core.impl.storage.message.models.LDSdkLoginCursorSnapshot
import com.talrorel.core.impl.storage.message.provider.LDStorageProvider
import com.talrorel.core.impl.utils.log.LDLogRuntime
import com.talrorel.core.impl.utils.log.formatWithStage
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal object LDSdkAuthManager {
    /**
     * Holds the auth state and scoped user id captured before loginWithToken changes the session;
     * rollbackLoginAttempt uses it to choose what to restore.
     */
    private data class LoginAttemptRollback(val authState: LDSdkAuthState, val scopedUserId: String?)

    /**
     * In milliseconds (10 s); used for the login response wait on both login paths and for the
     * logout response wait.
     */
    private const val LOGIN_INTERNAL_TIMEOUT_MS = 10_000L

    /**
     * Makes loginInternal and loginWithToken run one at a time, so only one attempt owns
     * activeToken and the pendingLogin slot; requestLogout does not take this lock.
     */
    private val loginMutex = Mutex()

    // 功能：构建失败结果。
    private fun failure(
        error: LDSdkError,
        code: Int = error.code,
        rawMessage: String? = null
    ): ILDApiCallResult.Failure = ILDApiCallResult.Failure(
        LDFailure(
            code = code,
            sdkError = error,
            rawMessage = rawMessage,
            detail = null
        )
    )

    // 功能：发布AuthExpired。
    internal fun publishAuthExpired(reason: String) {
        // The auth state is refreshed before the event goes out; tryEmit does not suspend, so this
        // can be called from non-suspend code, and its Boolean result is ignored.
        LDSdkSessionCoordinator.refreshAuthState()
        LDSdkEventBus.events.tryEmit(
            LDSdkEvent(
                type = LDSdkEventType.AUTH_EXPIRED,
                message = reason, failure = LDFailure.sdk(LDSdkError.AUTH_NOT_ONLINE, reason),
                reason = LDSdkEventReason.AUTH_INVALID,
                retryable = false
            )
        )
    }

    // 功能：处理登录尝试回滚。
    private fun rollbackLoginAttempt(
        reason: String,
        error: LDSdkError,
        code: Int? = null,
        rawMessage: String? = null,
        disconnect: Boolean,
        detail: String = "",
        rollback: LoginAttemptRollback,
        isTimeout: Boolean = true
    ): ILDApiCallResult.Failure {
        // Clearing the token means a later loginInternal fails at once with LOGIN_TOKEN_REQUIRED
        // until a new token is set.
        LDNetworkRuntime.activeToken.set(null)
        // Only the paths after the login packet was sent (those in awaitLoginUserId) pass true;
        // the send-failure and connection-failure paths leave the socket alone.
        if (disconnect) {
            LDWsLongConnectionManager.disconnect()
        }
        // An earlier LOCAL_READY or ONLINE session with a non-blank user falls back to
        // LOCAL_READY, and any other case falls to NONE. ONLINE is never restored because the
        // token was just cleared. Example: snapshot ONLINE with " u1 " gives LOCAL_READY for "u1";
        // snapshot ONLINE with "  " gives NONE.
        val nextState = if (
            rollback.authState == LDSdkAuthState.LOCAL_READY || rollback.authState == LDSdkAuthState.ONLINE
        ) {
            rollback.scopedUserId?.trim()?.takeIf { it.isNotEmpty() }?.let { LDSdkAuthState.LOCAL_READY }
                ?: LDSdkAuthState.NONE
        } else {
            LDSdkAuthState.NONE
        }
        // The storage scope follows nextState: NONE deactivates user storage, and LOCAL_READY
        // re-activates the trimmed earlier user.
        if (nextState == LDSdkAuthState.NONE) {
            LDUserScopedStorageCoordinator.activateUser(null)
        } else {
            LDUserScopedStorageCoordinator.activateUser(rollback.scopedUserId?.trim())
        }
        // The auth state is written only after the storage scope has been switched.
        LDSdkSessionCoordinator.authState.value = nextState
        // isTimeout defaults to true, so callers reporting other failures must pass false; only
        // the timeout log records whether the socket is still connected.
        LDLogRuntime.warn(
            "LDSdkAuthManager",
            if (isTimeout) {
                formatWithStage(
                    "LOGIN_FLOW", "timeout",
                    "reason" to reason,
                    "connected" to LDWsLongConnectionManager.isConnected(),
                    "detail" to detail
                )
            } else {
                formatWithStage(
                    "LOGIN_FLOW", "fail",
                    "reason" to reason,
                    "detail" to detail
                )
            }
        )
        // A null code falls back to the error's own code, and a blank detail falls back to reason,
        // e.g. a timeout rollback carries detail "login_response_timeout".
        return ILDApiCallResult.Failure(
            LDFailure(
                code = code ?: error.code,
                sdkError = error,
                rawMessage = rawMessage,
                detail = detail.takeIf { it.isNotBlank() } ?: reason
            )
        )
    }

    private fun decodeBase64Utf8(value: String, flags: Int): String? = runCatching {
        // Pads to a multiple of four with '='; length 10 gives 10 % 4 = 2, so two '=' are added,
        // and for length 8 the outer % 4 turns 4 into 0. Bad input or a bad UTF-8 decode gives
        // null through runCatching.
        val padding = (4 - (value.length % 4)) % 4
        val padded = value + "=".repeat(padding)
        String(Base64.decode(padded, flags), Charsets.UTF_8)
    }.getOrNull()

    /**
     * 功能：等待登录用户ID。
     * 参数：传入当前操作所需标识或参数。
     */
    private suspend fun awaitLoginUserId(
        userId: String,
        deferred: CompletableDeferred<LDProtocolAuthResult>,
        rollback: LoginAttemptRollback
    ): Pair<String, LDProtocolAuthResult>? {
        LDLogRuntime.info("LDSdkAuthManager", formatWithStage("LOGIN_FLOW", "await_login_response"))
        // A null result is treated as a timeout. Each failure branch below rolls back and returns
        // null, and the Failure that rollback builds is not passed on, so the caller sees only
        // null.
        val result = LDProtocolAuthAwaiter.awaitLoginResponse(deferred, LOGIN_INTERNAL_TIMEOUT_MS)
        if (result == null) {
            rollbackLoginAttempt(
                reason = "login_response_timeout",
                error = LDSdkError.LOGIN_RESPONSE_TIMEOUT,
                disconnect = true,
                rollback = rollback
            )
            return null
        }
        if (!result.success) {
            // The 0 default is used only in the detail text; result.code is passed raw, so a
            // missing code becomes LOGIN_FAILED's own code inside rollback.
            val code = result.code ?: 0
            val message = result.message
            rollbackLoginAttempt(
                reason = "login_response_failed",
                error = LDSdkError.LOGIN_FAILED,
                code = result.code,
                rawMessage = result.message,
                disconnect = true,
                detail = "code=$code message=${message ?: ""}",
                rollback = rollback,
                isTimeout = false
            )
            return null
        }

        // A user id that is null, empty or only whitespace counts as missing.
        val responseUserId = result.userId?.trim()?.takeIf { it.isNotEmpty() }
        if (responseUserId == null) {
            rollbackLoginAttempt(
                reason = "login_response_missing_user_id",
                error = LDSdkError.LOGIN_RESPONSE_USER_MISSING,
                disconnect = true,
                rollback = rollback,
                isTimeout = false
            )
            return null
        }

        // Token 提取的 userId 必须与登录响应中的 userId 一致
        if (responseUserId != userId) {
            // Only the response id is trimmed before comparing, and the detail records both ids so
            // a mismatch can be traced.
            rollbackLoginAttempt(
                reason = "login_user_id_mismatch",
                error = LDSdkError.LOGIN_USER_MISMATCH,
                disconnect = true,
                detail = "parsedUserId=$userId responseUserId=$responseUserId",
                rollback = rollback,
                isTimeout = false
            )
            return null
        }

        // Returns the trimmed response id together with the full result, which the caller uses for
        // the profile upsert.
        return Pair(responseUserId, result)
    }

    /**
     * 功能：在登录锁内执行登录Internal。
     */
    suspend fun loginInternal(): ILDApiCallResult<String> = loginMutex.withLock {
        // Mutex.withLock is not reentrant, so the locked variants must never call loginInternal or
        // loginWithToken again.
        loginInternalLocked()
    }

    /**
     * 功能：登录Internal处理。
     */
    private suspend fun loginInternalLocked(): ILDApiCallResult<String> {
        // A null or blank stored token fails before any storage or session change.
        val token = LDNetworkRuntime.activeToken.get()?.trim().orEmpty()
        if (token.isEmpty()) {
            return failure(LDSdkError.LOGIN_TOKEN_REQUIRED)
        }
        // A current user is required; this path never reads a user id from the token.
        val userId = LDSdkSessionCoordinator.currentUserId()
            ?: return failure(LDSdkError.LOGIN_LOCAL_USER_MISSING)

        LDLogRuntime.info("LDSdkAuthManager", formatWithStage("LOGIN_FLOW", "internal_start", "userId" to userId))
        // Storage is prepared before beginAuthentication. This path takes no rollback snapshot, so
        // its failures do not restore the earlier auth state or storage scope.
        prepareOwnerDatabaseForLogin(userId)
        preloadLoginCursor(userId)
        LDSdkSessionCoordinator.beginAuthentication(userId)
        LDProtocolAuthAwaiter.ensureStarted()
        val deferred = CompletableDeferred<LDProtocolAuthResult>()
        // Any earlier pending deferred is cancelled, so only this attempt's deferred stays
        // registered for the login response.
        LDProtocolAuthAwaiter.pendingLogin.getAndSet(deferred)?.cancel()

        // Sends straight away without checking or opening the connection, unlike
        // sendLoginRequestIfNeeded.
        val sent = LDWsLongConnectionManager.sendBytes(LDProtoProtocolMessageBuilder.buildLoginMessage(token))
        if (!sent) {
            // Clears the slot only while it still holds this attempt's deferred, so a newer
            // attempt's deferred is never removed; the deferred is cancelled only when this
            // attempt removed it itself.
            while (true) {
                if (!LDProtocolAuthAwaiter.pendingLogin.compareAndSet(deferred, null)) {
                    if (LDProtocolAuthAwaiter.pendingLogin.get() != deferred) {
                        break
                    }
                    continue
                }
                deferred.cancel()
                break
            }
            LDLogRuntime.warn("LDSdkAuthManager", formatWithStage("LOGIN_FLOW", "internal_send_failed"))
            // A send failure or timeout keeps the stored token; only a rejected response (below)
            // clears it. Every failure here emits AUTH_EXPIRED.
            publishAuthExpired("internal login send failed")
            return failure(LDSdkError.LOGIN_REQUEST_SEND_FAILED)
        }

        val result = LDProtocolAuthAwaiter.awaitLoginResponse(deferred, LOGIN_INTERNAL_TIMEOUT_MS)
        if (result == null) {
            LDLogRuntime.warn("LDSdkAuthManager", formatWithStage("LOGIN_FLOW", "internal_timeout"))
            publishAuthExpired("internal login response timeout")
            return failure(LDSdkError.LOGIN_RESPONSE_TIMEOUT)
        }
        if (!result.success) {
            LDLogRuntime.warn(
                "LDSdkAuthManager",
                formatWithStage(
                    "LOGIN_FLOW", "internal_failed",
                    "code" to (result.code ?: 0),
                    "message" to (result.message ?: "")
                )
            )
            // The server rejected this token, so it is dropped before AUTH_EXPIRED is published.
            LDNetworkRuntime.activeToken.set(null)
            publishAuthExpired(result.message ?: "internal login failed")
            return failure(
                error = LDSdkError.LOGIN_FAILED,
                code = result.code ?: LDSdkError.LOGIN_FAILED.code,
                rawMessage = result.message
            )
        }

        // Unlike loginWithToken, a missing response id is not an error here: the current user id
        // is used instead, and no match check is made.
        val resolvedUserId = result.userId?.trim()?.takeIf { it.isNotEmpty() } ?: userId
        // The session goes online before the profile is written.
        LDSdkSessionCoordinator.goOnline(resolvedUserId)
        upsertLoginUserProfile(resolvedUserId, result)
        LDLogRuntime.info("LDSdkAuthManager", formatWithStage("LOGIN_FLOW", "internal_success", "userId" to resolvedUserId))
        return ILDApiCallResult.Success(resolvedUserId)
    }

    /**
     * 功能：验证并执行loginWithToken。
     * 参数：传入需要校验的令牌值。
     */
    suspend fun loginWithToken(token: String): ILDApiCallResult<String> = loginMutex.withLock {
        loginWithTokenLocked(token)
    }

    /**
     * 功能：处理loginWithToken Locked。
     * 参数：传入需要校验的令牌值。
     */
    private suspend fun loginWithTokenLocked(token: String): ILDApiCallResult<String> {
        // Only an empty string fails here. A whitespace-only token passes this check, but
        // trimmedToken becomes null, so it ends in LOGIN_TOKEN_USER_MISSING.
        if (token.isEmpty()) {
            return failure(LDSdkError.LOGIN_TOKEN_REQUIRED)
        }
        val trimmedToken = token.trim().takeIf { it.isNotEmpty() }
        // 依次尝试 JWT 载荷、令牌原文及其 Base64 解码内容来解析 userId
        val userId = trimmedToken?.let { tokenValue ->
            val parts = tokenValue.split('.')
            // The second dot-separated part, e.g. "b" from "a.b.c"; it is present whenever the
            // token holds at least one dot.
            val payload = parts.getOrNull(1)
            // If the payload exists but fails to decode or holds no user id, this let yields null
            // and the elvis falls through to the raw-token parsers.
            payload?.let { payloadValue ->
                val padded = payloadValue + "=".repeat((4 - (payloadValue.length % 4)) % 4)
                // JWT payloads use the URL-safe alphabet without line breaks, so those flags are
                // used. Padding is added with the same formula as in decodeBase64Utf8.
                runCatching {
                    Base64.decode(padded, Base64.URL_SAFE or Base64.NO_WRAP)
                }.getOrNull()?.let { bytes ->
                    LDSdkTokenUserIdParser.extractUserIdFromJson(String(bytes, Charsets.UTF_8))
                }
            } ?: run {
                // On the raw token the parsers run in order JSON, key-value pairs, then token
                // format. Last, the token is decoded as standard Base64 and the same three parsers
                // are tried on the text. The first non-null id wins.
                LDSdkTokenUserIdParser.extractUserIdFromJson(tokenValue) ?: run {
                    LDSdkTokenUserIdParser.extractUserIdFromPairs(tokenValue) ?: run {
                        LDSdkTokenUserIdParser.extractUserIdFromTokenFormat(tokenValue) ?: run {
                            decodeBase64Utf8(tokenValue, 0)?.let { decoded ->
                                LDSdkTokenUserIdParser.extractUserIdFromJson(decoded)
                                    ?: LDSdkTokenUserIdParser.extractUserIdFromPairs(decoded)
                                    ?: LDSdkTokenUserIdParser.extractUserIdFromTokenFormat(decoded)
                            }
                        }
                    }
                }
            }
        } ?: return failure(LDSdkError.LOGIN_TOKEN_USER_MISSING)
        // The mask is built from the untrimmed token; "abcdef" (length 6) becomes "ab***f", and
        // "abcdefghijkl" (length 12) becomes "abcd***ijkl".
        val maskedToken = when {
            token.isBlank() -> "<empty>"
            token.length <= 8 -> token.take(2) + "***" + token.takeLast(1)
            else -> token.take(4) + "***" + token.takeLast(4)
        }
        LDLogRuntime.info(
            "LDSdkAuthManager",
            formatWithStage(
                "LOGIN_FLOW", "start",
                "userId" to userId,
                "token" to maskedToken,
                "timeoutMs" to LOGIN_INTERNAL_TIMEOUT_MS
            )
        )
        // Storage is prepared for the id parsed from the token before the rollback snapshot is
        // taken.
        prepareOwnerDatabaseForLogin(userId)
        preloadLoginCursor(userId)
        // The snapshot must be taken before activeToken and beginAuthentication change the
        // session. Rollback restores what was there before this attempt.
        val rollback = LoginAttemptRollback(
            authState = LDSdkSessionCoordinator.authState.value,
            scopedUserId = LDSdkSessionCoordinator.currentUserId()
        )
        // The untrimmed token is stored; loginInternal trims it again when it reads the token
        // back.
        LDNetworkRuntime.activeToken.set(token)
        LDSdkSessionCoordinator.beginAuthentication(userId)
        LDProtocolAuthAwaiter.ensureStarted()
        val deferred = CompletableDeferred<LDProtocolAuthResult>()
        // Replaces and cancels any earlier pending deferred, as in loginInternalLocked.
        LDProtocolAuthAwaiter.pendingLogin.getAndSet(deferred)?.cancel()
        // A non-null result means sendLoginRequestIfNeeded has already rolled back. Here only the
        // pending slot is cleared, and it is left alone when a newer attempt has replaced it.
        sendLoginRequestIfNeeded(token, rollback)?.let { failure ->
            while (!LDProtocolAuthAwaiter.pendingLogin.compareAndSet(deferred, null)) {
                if (LDProtocolAuthAwaiter.pendingLogin.get() != deferred) {
                    return failure
                }
            }
            deferred.cancel()
            return failure
        }
        // null means awaitLoginUserId has already rolled back; whatever the cause (timeout,
        // rejection, missing id or mismatch), the caller gets LOGIN_FAILED.
        val authResult = awaitLoginUserId(userId, deferred, rollback)
        val loginUserId = if (authResult != null) {
            authResult.first
        } else {
            return failure(LDSdkError.LOGIN_FAILED)
        }
        // Reached only when the response id exactly matches the id parsed from the token.
        upsertLoginUserProfile(loginUserId, authResult.second)
        LDLogRuntime.info(
            "LDSdkAuthManager",
            formatWithStage("LOGIN_FLOW", "success", "userId" to loginUserId)
        )
        return ILDApiCallResult.Success(loginUserId)
    }

    /**
     * 功能：预加载LoginCursor。
     * 参数：传入当前操作所需标识或参数。
     */
    suspend fun preloadLoginCursor(userId: String?) {
        // Uses the trimmed argument, then the current user; when neither exists it returns quietly
        // and the runtime cursor is left unchanged.
        val uid = userId?.trim()?.takeIf { it.isNotEmpty() }
            ?: LDSdkSessionCoordinator.currentUserId()
            ?: return
        val cursorStore = LDStorageProvider.getChatRepository(uid)
        val rawSeq = cursorStore.loginCursorStore.loadSnapshot()

        // Clamps values: any sequence below -1 becomes -1 and a negative timestamp becomes 0. For
        // example, commandSeq -5 becomes -1 and notificationTimestamp -1 becomes 0.
        val msgSeq = rawSeq.messageRetrievalSeq.takeIf { it >= -1L } ?: -1L
        val notiSeq = rawSeq.notificationSeq.takeIf { it >= -1L } ?: -1L
        val notiTs = rawSeq.notificationTimestamp.takeIf { it >= 0L } ?: 0L
        val cmdSeq = rawSeq.commandSeq.takeIf { it >= -1L } ?: -1L

        // Both login paths call this before sending the login packet, so the runtime cursor
        // belongs to the user who is logging in.
        LDSdkLoginCursorRuntime.cursor.set(
            LDSdkLoginCursorSnapshot(
                messageRetrievalSeq = msgSeq,
                notificationSeq = notiSeq,
                notificationTimestamp = notiTs,
                commandSeq = cmdSeq
            )
        )
        // The raw stored values are logged, not the clamped ones, so out-of-range values stay
        // visible.
        LDLogRuntime.info(
            "LDSdkAuthManager",
            formatWithStage(
                "LOGIN_FLOW", "cursor_loaded",
                "userId" to uid,
                "msgSeq" to rawSeq.messageRetrievalSeq,
                "cmdSeq" to rawSeq.commandSeq,
                "notiSeq" to rawSeq.notificationSeq,
                "notiTs" to rawSeq.notificationTimestamp
            )
        )
    }

    private suspend fun prepareOwnerDatabaseForLogin(userId: String?) {
        // The user id is resolved the same way as in preloadLoginCursor.
        val uid = userId?.trim()?.takeIf { it.isNotEmpty() }
            ?: LDSdkSessionCoordinator.currentUserId()
            ?: return
        // Migration never blocks login. Success and FailedNonBlocking are logged, any other result
        // is ignored, and any thrown Throwable is logged and swallowed.
        try {
            when (val result = LDLegacyImSdkMigrationManager.migrateIfNeeded(uid)) {
                is LDLegacyImSdkMigrationResult.Success -> {
                    LDLogRuntime.info(
                        "LDSdkAuthManager",
                        formatWithStage(
                            "LOGIN_FLOW",
                            "legacy_migration_done",
                            "userId" to uid,
                            "messages" to result.messageImported,
                            "conversations" to result.conversationImported,
                            "profiles" to result.profileImported,
                            "relations" to result.relationImported,
                            "notifications" to result.notificationImported,
                            "notificationSkipped" to result.notificationSkipped,
                            "notificationSeq" to result.notificationCheckpointSeq,
                            "maxSeq" to result.messageMaxSeq
                        )
                    )
                }

                is LDLegacyImSdkMigrationResult.FailedNonBlocking -> {
                    LDLogRuntime.warn(
                        "LDSdkAuthManager",
                        formatWithStage(
                            "LOGIN_FLOW",
                            "legacy_migration_ignored",
                            "userId" to uid,
                            "reason" to result.reason
                        )
                    )
                }

                else -> Unit
            }
        } catch (cause: Throwable) {
            // Wraps the log call itself, so an error while logging cannot escape this function
            // either.
            runCatching {
                LDLogRuntime.warn(
                    "LDSdkAuthManager",
                    formatWithStage(
                        "LOGIN_FLOW",
                        "legacy_migration_unexpected_ignored",
                        "userId" to uid,
                        "reason" to (cause.message ?: "")
                    ),
                    cause
                )
            }
        }
    }

    /**
     * 功能：请求登出。
     */
    suspend fun requestLogout(): ILDApiCallResult<Unit> {
        // Logout takes no lock and changes neither the token nor the auth state; it only reports
        // the server's answer.
        if (!LDWsLongConnectionManager.isConnected()) {
            return failure(LDSdkError.CONNECTION_UNAVAILABLE)
        }
        val sent = LDWsLongConnectionManager.sendBytes(buildLogoutMessage())
        if (!sent) {
            return failure(LDSdkError.LOGOUT_REQUEST_SEND_FAILED)
        }
        // No deferred is passed in; the awaiter handles the logout response, and the wait uses the
        // same 10 s limit as login.
        val result = LDProtocolAuthAwaiter.awaitLogoutResponse(LOGIN_INTERNAL_TIMEOUT_MS)
            ?: return failure(LDSdkError.LOGOUT_RESPONSE_TIMEOUT)
        if (!result.success) {
            // A missing response code falls back to LOGOUT_FAILED's own code.
            return failure(
                error = LDSdkError.LOGOUT_FAILED,
                code = result.code ?: LDSdkError.LOGOUT_FAILED.code,
                rawMessage = result.message
            )
        }
        return ILDApiCallResult.Success(Unit)
    }

    private suspend fun sendLoginRequestIfNeeded(
        token: String,
        rollback: LoginAttemptRollback
    ): ILDApiCallResult.Failure? {
        // Returns null to mean "go on and wait for the response", or an already rolled-back
        // Failure.
        LDLogRuntime.info("LDSdkAuthManager", formatWithStage("LOGIN_FLOW", "prepare", "connected" to LDWsLongConnectionManager.isConnected()))
        if (LDWsLongConnectionManager.isConnected()) {
            val sent = LDWsLongConnectionManager.sendBytes(LDProtoProtocolMessageBuilder.buildLoginMessage(token))
            LDLogRuntime.info(
                "LDSdkAuthManager",
                formatWithStage(
                    "LOGIN_FLOW", "send_login_packet",
                    "onConnected" to LDWsLongConnectionManager.isConnected(),
                    "sent" to sent
                )
            )
            // The packet never left, so rollback does not disconnect.
            if (!sent) {
                return rollbackLoginAttempt(
                    reason = "login_request_send_failed",
                    error = LDSdkError.LOGIN_REQUEST_SEND_FAILED,
                    disconnect = false,
                    rollback = rollback,
                    isTimeout = false
                )
            }
        } else {
            LDLogRuntime.info("LDSdkAuthManager", formatWithStage("LOGIN_FLOW", "connect_request"))
            // Cancels any scheduled reconnect before forcing a connect.
            LDWsLongConnectionManager.reconnectJob.getAndSet(null)?.cancel()
            LDWsLongConnectionManager.connect(true)
            // A settled state (CONNECTED, IDLE, SUSPENDED, DISCONNECTED) is used as read.
            // CONNECTING, RECONNECTING and FAILED are treated as in progress, and the code
            // suspends until the flow reaches a settled state, with no time limit on that wait.
            val connectionState = LDWsLongConnectionManager.connectionState.value.let { currentState ->
                when (currentState) {
                    LDConnectionState.CONNECTED,
                    LDConnectionState.IDLE,
                    LDConnectionState.SUSPENDED,
                    LDConnectionState.DISCONNECTED -> currentState

                    LDConnectionState.CONNECTING,
                    LDConnectionState.RECONNECTING,
                    LDConnectionState.FAILED -> {
                        LDWsLongConnectionManager.connectionState.first { state ->
                            state == LDConnectionState.CONNECTED ||
                                state == LDConnectionState.IDLE ||
                                state == LDConnectionState.SUSPENDED ||
                                state == LDConnectionState.DISCONNECTED
                        }
                    }
                }
            }
            // Any settled state other than CONNECTED rolls back, with the state in the detail,
            // e.g. "state=DISCONNECTED". When the state is CONNECTED on this path, this function
            // sends nothing itself and returns null.
            if (connectionState != LDConnectionState.CONNECTED) {
                return rollbackLoginAttempt(
                    reason = "login_connection_failed",
                    error = LDSdkError.LOGIN_CONNECTION_FAILED,
                    disconnect = false,
                    detail = "state=$connectionState",
                    rollback = rollback,
                    isTimeout = false
                )
            }
        }
        return null
    }

    private suspend fun upsertLoginUserProfile(userId: String, authResult: LDProtocolAuthResult) {
        // Prefers the trimmed response id, then the trimmed argument; when both are blank, no
        // profile is written.
        val resolvedUserId = authResult.userId?.trim()?.takeIf { it.isNotEmpty() } ?: userId.trim()
        if (resolvedUserId.isBlank()) {
            return
        }
        // A missing name becomes an empty nickname, and a blank avatar or signature becomes null.
        val profile = LDUserProfile(
            userId = resolvedUserId,
            nickname = authResult.userName?.trim().orEmpty(),
            avatar = authResult.avatar?.trim()?.takeIf { it.isNotBlank() },
            signature = authResult.signature?.trim()?.takeIf { it.isNotBlank() }
        )
        // The save is keyed by the userId argument. A failure is only logged, so a profile error
        // never fails a login that has already succeeded.
        runCatching {
            LDUserProfileManagerImpl.saveUserProfile(userId, profile)
        }.onFailure { throwable ->
            LDLogRuntime.warn(
                "LDSdkAuthManager",
                "upsert login user profile failed: ${throwable.message.orEmpty()}",
                throwable
            )
        }
    }

    // 功能：处理登出Message。
    private fun buildLogoutMessage(): ByteArray {
        // Builds a header with a generated message id and the current time in milliseconds, and a
        // logout request body for the MOBILE platform, serialized to protobuf bytes.
        val timestamp = System.currentTimeMillis()
        val header = IMProtocol.Header.newBuilder()
            .setMessageId(LDProtoProtocolMessageBuilder.generateMessageId())
            .setTimestamp(timestamp)
            .build()
        return IMProtocol.IMMessage.newBuilder()
            .setHeader(header)
            .setLogoutRequest(
                Auth.LogoutRequest.newBuilder()
                    .setDevicePlatform(Common.DevicePlatform.MOBILE)
                    .build()
            )
            .build()
            .toByteArray()
    }

}
