/*
 * Keeps one OkHttp WebSocket as the long connection, publishing its status through connectionState
 * and each binary frame through messageFlow. connect opens a socket and arms a 30-second timeout
 * guard. When the socket opens, onOpen marks it connected, logs in with a restored token and
 * starts a heartbeat loop. onFailure and onClosed both lead to onSocketDisconnected, which clears
 * the running tasks and usually calls scheduleReconnect, whose backoff delay ends in connect
 * again. Every callback first checks that its socket is still the one held in webSocket, so late
 * events from a replaced socket are ignored, and the shared atomic flags decide whether a drop
 * leads to a retry.
 */
package com.talrorel.core.impl.protocol.connection

import com.talrorel.core.impl.bootstrap.LDSdkAppRuntimeState
import com.talrorel.core.impl.network.runtime.LDNetworkRuntime
import com.talrorel.core.impl.protocol.builder.LDProtoProtocolMessageBuilder
import com.talrorel.core.impl.protocol.receive.LDHeartbeatAwaiter
import com.talrorel.core.impl.protocol.receive.LDProtocolAuthAwaiter
import com.talrorel.core.impl.session.LDSdkSessionCoordinator
import com.talrorel.core.impl.session.LDSdkSessionLifecycleManager
import com.talrorel.core.impl.utils.log.LDLogRuntime
import com.talrorel.core.impl.utils.log.describe
import com.talrorel.core.impl.utils.log.formatWithStage
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.math.pow
import kotlin.random.Random
import kotlin.text.Regex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString

/**
 * WebSocket 长连接管理器（单例）。
 */
internal object LDWsLongConnectionManager : LDConnectionManagerApi {

    // ============================ region 1. 常量定义区 ============================
    val httpClient = OkHttpClient.Builder()
        // 仅使用 HTTP/1.1。
        .protocols(listOf(Protocol.HTTP_1_1))
        // 主动 Ping：OkHttp 会按该间隔发送协议层 Ping。
        .pingInterval(30, TimeUnit.SECONDS)
        // 连接失败时允许 OkHttp 自动重试路由。
        .retryOnConnectionFailure(true)
        .build()
    // ============================ endregion 1. 常量定义区 ============================

    // ============================ region 2. 变量定义区 ============================
    val scope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

    /**
     * Starts IDLE and is written from callbacks, timeout jobs and callers alike; isConnected and
     * requestReconnect read it to decide what to do.
     */
    val connectionState = MutableStateFlow(LDConnectionState.IDLE)

    /**
     * With no replay and no extra buffer, emit suspends until every current subscriber has taken
     * the frame; with no subscriber, emit returns at once and the frame is lost.
     */
    val messageFlow = MutableSharedFlow<ByteArray>(
        replay = 0,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    /**
     * With these defaults, retry delays before jitter run 1 s, 2 s, 4 s and so on up to 60 s, and
     * the heartbeat is sent every 15 s; wsUrl starts null, so connect stops at the blank-URL check
     * until a URL is set.
     */
    val config = AtomicReference(
        LDConnectionConfig(
            mode = LDConnectionMode.WS,
            wsUrl = null,
            heartbeatIntervalMs = 15_000L,
            reconnectInitialDelayMs = 1_000L,
            reconnectMaxDelayMs = 60_000L,
            reconnectMultiplier = 2.0,
            reconnectJitterMs = 1_000L
        )
    )

    /**
     * The socket currently owned by the manager; each listener callback compares its own socket
     * against this reference, and null means no socket is live.
     */
    val webSocket = AtomicReference<WebSocket?>(null)
    /**
     * Counts scheduled retries since the last successful open; it sets the backoff exponent and
     * makes connect report RECONNECTING instead of CONNECTING.
     */
    val reconnectAttempts = AtomicInteger(0)
    /**
     * Set only by disconnect and cleared by connect and reconnectNow; while set, the heartbeat
     * loop stops, timeout guards exit and no retry is scheduled.
     */
    val manualDisconnect = AtomicBoolean(false)
    /**
     * True from the start of a connect attempt until it opens, drops, times out, throws or is cut
     * off by disconnect or reconnectNow; it stops two attempts from running at once.
     */
    val connecting = AtomicBoolean(false)
    /**
     * A one-shot flag: the drop handler, timeout guard and exception path each consume it with
     * getAndSet(false), so it skips one retry at most.
     */
    val suppressReconnect = AtomicBoolean(false)
    /**
     * Each of these job slots is replaced with getAndSet, so the previous job is always cancelled
     * before a new one is stored.
     */
    val heartbeatJob = AtomicReference<Job?>(null)
    val reconnectJob = AtomicReference<Job?>(null)
    val connectTimeoutJob = AtomicReference<Job?>(null)
    /**
     * Incremented by every connect attempt that gets past the guards; a timeout guard acts only if
     * the id still matches its own attempt.
     */
    val connectAttemptId = AtomicInteger(0)
    // ============================ endregion 2. 变量定义区 ============================

    // ============================ region 5. WebSocketListener 实现区 ============================
    val wsListener = object : WebSocketListener() {
        // synchronized(this) takes the listener's own lock, the same one connect holds while
        // storing a new socket, so this check cannot run before that store. A socket that is no
        // longer current gets a normal close.
        override fun onOpen(webSocket: WebSocket, response: Response) {
            if (synchronized(this) { LDWsLongConnectionManager.webSocket.get() } != webSocket) {
                webSocket.close(1000, "stale_socket")
                return
            }
            // WebSocket 已建立：取消连接超时守护。
            connectTimeoutJob.getAndSet(null)?.cancel()
            // Reset on open: the attempt is over, any pending suppression is dropped, and zero
            // attempts makes the next backoff start from the base delay.
            connecting.set(false)
            suppressReconnect.set(false)
            reconnectAttempts.set(0)
            connectionState.value = LDConnectionState.CONNECTED
            LDLogRuntime.info(
                "LDWsLongConnectionMgr",
                formatWithStage("LOGIN_FLOW", "ws_open", "code" to response.code)
            )

            // A null token becomes an empty string here, so no login is attempted.
            val restoredToken = LDNetworkRuntime.activeToken.get()?.trim().orEmpty()

            if (restoredToken.isNotEmpty()) {
                // 1. 已有待完成的登录请求：直接发送登录报文
                if (LDProtocolAuthAwaiter.pendingLogin.get() != null) {
                    // A login waiter is already pending, so the login message is sent straight
                    // away; the Boolean result of sendBytes is not checked.
                    sendBytes(LDProtoProtocolMessageBuilder.buildLoginMessage(restoredToken))
                } else {
                    // 2. 否则由会话生命周期管理器执行登录
                    scope.launch {
                        try {
                            // Runs on scope so the OkHttp callback thread is not blocked; a
                            // failure is only logged and leaves the socket open.
                            LDSdkSessionLifecycleManager.loginInternalForRestoredSession()
                        } catch (t: Throwable) {
                            LDLogRuntime.warn(
                                "LDWsLongConnectionMgr",
                                "loginInternal failed in onOpen: ${t.message.orEmpty()}",
                                t
                            )
                        }
                    }
                }
            }

            // Any heartbeat loop left from an earlier socket is cancelled before a new one starts.
            heartbeatJob.getAndSet(null)?.cancel()
            val rawInterval = config.get().heartbeatIntervalMs
            // Intervals below 3 s are raised to 3 s: a 1 000 ms setting becomes 3 000 ms, while
            // the default 15 000 ms is kept.
            val interval = if (rawInterval < 3_000L) 3_000L else rawInterval
            heartbeatJob.set(
                scope.launch {
                    // The first heartbeat goes out at once, then one per interval, for as long as
                    // the state stays CONNECTED and no manual disconnect has happened.
                    while (connectionState.value == LDConnectionState.CONNECTED && !manualDisconnect.get()) {
                        try {
                            // If sendBytes returns false, no exception is raised, so the loop just
                            // keeps running.
                            sendBytes(LDProtoProtocolMessageBuilder.buildHeartbeatMessage())
                            delay(interval)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (t: Throwable) {
                            LDLogRuntime.warn(
                                "LDWsLongConnectionMgr",
                                formatWithStage("HEARTBEAT", "error", "reason" to t.message.orEmpty()),
                                t
                            )
                            // Any other error schedules a retry and ends the loop; the socket
                            // itself is not closed here.
                            if (!manualDisconnect.get()) scheduleReconnect()
                            break
                        }
                    }
                }
            )
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            // Frames from a socket that is no longer current are dropped; unlike onOpen, this
            // check takes no lock.
            if (LDWsLongConnectionManager.webSocket.get() != webSocket) return
            // UNDISPATCHED starts emit on the callback thread right away, without waiting for a
            // dispatcher; if a subscriber is slow, the rest of the emit continues inside scope.
            scope.launch(start = CoroutineStart.UNDISPATCHED) { messageFlow.emit(bytes.toByteArray()) }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            // A failure from a replaced socket only releases its response and is logged.
            if (synchronized(this) { LDWsLongConnectionManager.webSocket.get() } != webSocket) {
                response?.close()
                LDLogRuntime.info(
                    "LDWsLongConnectionMgr",
                    formatWithStage("LOGIN_FLOW", "ignore_stale_socket_failure")
                )
                return
            }

            // Only the two TLS exception types get a label, for example "tls=handshake_failed
            // cause=CertificateException"; every other error leaves an empty string.
            val tlsType = when (t) {
                is SSLPeerUnverifiedException -> "tls=peer_unverified"
                is SSLHandshakeException -> {
                    val cause = t.cause?.javaClass?.simpleName ?: ""
                    "tls=handshake_failed cause=$cause"
                }
                else -> ""
            }

            // The negotiated TLS version and cipher are logged only when the failure came with a
            // response that carries a handshake.
            val handshakeInfo = response?.handshake?.let { h ->
                val tlsVersion = h.tlsVersion?.javaName.orEmpty()
                val cipher = h.cipherSuite.javaName
                "handshake=tls=$tlsVersion cipher=$cipher"
            }.orEmpty()

            LDLogRuntime.warn(
                "LDWsLongConnectionMgr",
                formatWithStage(
                    "LOGIN_FLOW",
                    "ws_failure",
                    "code" to (response?.code ?: 0),
                    "error" to t.describe(),
                    "tls" to tlsType,
                    "handshake" to handshakeInfo
                ),
                throwable = t
            )
            // The response is closed before the disconnect is handled, so its body is released
            // even when a retry follows.
            response?.close()
            // failed = true makes onSocketDisconnected set IDLE instead of RECONNECTING.
            onSocketDisconnected(webSocket, failed = true)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            // Echoing the peer's close code, or a normal code when the peer sent none, completes
            // the close handshake, which leads to onClosed.
            webSocket.close(if (code == 1005) 1000 else code, reason)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            // Like the other callbacks, a close from a replaced socket is only logged.
            if (LDWsLongConnectionManager.webSocket.get() != webSocket) {
                LDLogRuntime.info(
                    "LDWsLongConnectionMgr",
                    formatWithStage("LOGIN_FLOW", "ignore_stale_socket_closed", "code" to code)
                )
                return
            }
            LDLogRuntime.info(
                "LDWsLongConnectionMgr",
                formatWithStage("LOGIN_FLOW", "ws_closed", "code" to code, "reason" to reason)
            )
            // A completed close goes through the same cleanup as a failure but sets RECONNECTING.
            onSocketDisconnected(webSocket, failed = false)
        }
    }

    /**
     * compareAndSet lets only the first of onFailure, onClosed or a replacement handle a given
     * socket; any later call for the same socket finds it cleared and returns.
     */
    fun onSocketDisconnected(socket: WebSocket, failed: Boolean) {
        if (!webSocket.compareAndSet(socket, null)) {
            LDLogRuntime.info(
                "LDWsLongConnectionMgr",
                formatWithStage("LOGIN_FLOW", "ignore_stale_socket_disconnect", "failed" to failed)
            )
            return
        }

        // The timeout guard, heartbeat loop and pending probes all belong to the dropped socket,
        // so they are cleared before any new attempt.
        connectTimeoutJob.getAndSet(null)?.cancel()
        heartbeatJob.getAndSet(null)?.cancel()
        LDHeartbeatAwaiter.pendingProbes.clear()
        connecting.set(false)

        // After a manual disconnect, the drop only reports DISCONNECTED and never schedules a
        // retry.
        if (manualDisconnect.get()) {
            connectionState.value = LDConnectionState.DISCONNECTED
            return
        }

        // Called on every drop that was not a manual disconnect, before the new state is
        // published.
        LDSdkSessionCoordinator.refreshAuthState()

        if (failed) {
            connectionState.value = LDConnectionState.IDLE
        } else {
            connectionState.value = LDConnectionState.RECONNECTING
        }

        // Consumes the one-shot flag: a suppressed attempt skips this retry, and the next drop
        // retries again.
        if (!suppressReconnect.getAndSet(false)) {
            scheduleReconnect()
        }
    }

    // ============================ region 6. 连接控制 API（内部） ============================
    fun connect(suppressReconnect: Boolean) {
        // The checks run in order: mode, then URL, then an open connection, then an attempt
        // already in flight; each returns early without touching connecting.
        val cfg = config.get()
        if (cfg.mode != LDConnectionMode.WS) {
            LDLogRuntime.warn(
                "LDWsLongConnectionMgr",
                formatWithStage("LOGIN_FLOW", "connect_skip", "reason" to "mode_not_ws", "mode" to cfg.mode),
                null
            )
            // Non-WS mode gives SUSPENDED, a state in which requestReconnect does nothing.
            connectionState.value = LDConnectionState.SUSPENDED
            return
        }
        val wsUrl = cfg.wsUrl.orEmpty()
        if (wsUrl.isBlank()) {
            LDLogRuntime.warn(
                "LDWsLongConnectionMgr",
                formatWithStage("LOGIN_FLOW", "connect_fail", "reason" to "empty_ws_url"),
                null
            )
            connectionState.value = LDConnectionState.IDLE
            return
        }
        if (isConnected()) return
        // While another attempt is in flight, a caller asking for suppression marks that attempt
        // so its failure won't retry; a caller passing false leaves the flag as it is.
        if (!connecting.compareAndSet(false, true)) {
            if (suppressReconnect) this.suppressReconnect.set(true)
            return
        }

        val attemptId = connectAttemptId.incrementAndGet()

        // This call's value replaces any suppression left over from before.
        this.suppressReconnect.set(suppressReconnect)
        manualDisconnect.set(false)
        // After scheduled retries the state reads RECONNECTING, otherwise CONNECTING.
        connectionState.value =
            if (reconnectAttempts.get() > 0) LDConnectionState.RECONNECTING else LDConnectionState.CONNECTING

        LDLogRuntime.info(
            "LDWsLongConnectionMgr",
            formatWithStage(
                "LOGIN_FLOW",
                "connect_start",
                // 日志中隐去 URL 的主机部分。
                "wsUrl" to Regex("://([^/?#]+)").replace(wsUrl) { "://...***" },
                "reconnectAttempts" to reconnectAttempts.get()
            )
        )
        try {
            // An invalid URL makes OkHttp's url() throw IllegalArgumentException, which the catch
            // below turns into IDLE and a possible retry.
            val request = Request.Builder()
                .url(wsUrl)
                .build()
            // The old socket is cleared before it is cancelled, so its later callbacks see it as
            // stale and are ignored.
            webSocket.getAndSet(null)?.cancel()
            // Stored under the listener's lock, which its first callbacks take, so the new socket
            // is current before its onOpen or onFailure can run.
            val createdSocket = synchronized(wsListener) {
                httpClient.newWebSocket(request, wsListener).also { webSocket.set(it) }
            }
            // The previous attempt's guard is cancelled before this attempt's guard is stored.
            connectTimeoutJob.getAndSet(null)?.cancel()

            // 连接超时守护：超时后取消底层 socket 并走重连链路。
            val timeoutMs = 30_000L
            // If the socket has not opened after 30 s, the guard cancels it and, unless
            // suppressed, schedules a retry.
            connectTimeoutJob.set(
                scope.launch {
                    delay(timeoutMs)
                    // Each check ends the guard quietly: a manual disconnect, an attempt already
                    // finished (onOpen clears connecting), or a newer attempt.
                    if (manualDisconnect.get()) return@launch
                    if (!connecting.get()) return@launch
                    if (connectAttemptId.get() != attemptId) return@launch
                    // Only acts if this attempt's socket is still current, so a socket that was
                    // replaced or already dropped is left alone.
                    if (webSocket.compareAndSet(createdSocket, null)) {
                        createdSocket.cancel()
                        connecting.set(false)
                        // Reads and clears the one-shot suppression in a single step.
                        val shouldSuppress = this@LDWsLongConnectionManager.suppressReconnect.getAndSet(false)
                        connectionState.value = LDConnectionState.IDLE
                        LDLogRuntime.warn(
                            "LDWsLongConnectionMgr",
                            formatWithStage(
                                "LOGIN_FLOW",
                                "connect_timeout",
                                "attemptId" to attemptId,
                                "timeoutMs" to timeoutMs,
                                "suppressReconnect" to shouldSuppress
                            ),
                            throwable = null
                        )
                        if (!shouldSuppress) {
                            scheduleReconnect()
                        }
                    }
                }
            )
        } catch (t: Throwable) {
            // The socket could not be created, so the attempt is unwound: no guard, no in-flight
            // flag, state IDLE.
            connectTimeoutJob.getAndSet(null)?.cancel()
            connecting.set(false)
            connectionState.value = LDConnectionState.IDLE
            val shouldSuppress = this@LDWsLongConnectionManager.suppressReconnect.getAndSet(false)
            LDLogRuntime.error(
                "LDWsLongConnectionMgr",
                formatWithStage(
                    "LOGIN_FLOW",
                    "connect_exception",
                    "wsUrl" to Regex("://([^/?#]+)").replace(wsUrl) { "://...***" },
                    "error" to t.describe()
                ),
                throwable = t
            )
            // A retry follows unless the user disconnected or this attempt asked for suppression.
            if (!manualDisconnect.get() && !shouldSuppress) {
                scheduleReconnect()
            }
        }
    }

    fun disconnect() {
        // manualDisconnect is set first, so the heartbeat loop, timeout guards and
        // scheduleReconnect all stop retrying.
        manualDisconnect.set(true)
        reconnectAttempts.set(0)
        reconnectJob.getAndSet(null)?.cancel()
        connectTimeoutJob.getAndSet(null)?.cancel()
        heartbeatJob.getAndSet(null)?.cancel()
        LDHeartbeatAwaiter.pendingProbes.clear()
        // The socket is cleared before close, so its onClosed sees it as stale and no reconnect
        // follows; code 1000 asks for a graceful close rather than a cancel.
        webSocket.getAndSet(null)?.close(1000, "manual_disconnect")
        // An attempt cut short here gets no callback or timeout that would end it, so it ends now.
        connecting.set(false)
        connectionState.value = LDConnectionState.DISCONNECTED
    }

    fun isConnected(): Boolean {
        // Both must hold: the state can still read CONNECTED for a moment after the socket
        // reference is cleared.
        return connectionState.value == LDConnectionState.CONNECTED && webSocket.get() != null
    }

    /**
     * 立即重建长连接：重置退避，取消所有任务与当前 socket 后直接发起连接。
     */
    fun reconnectNow(reason: String) {
        LDLogRuntime.info(
            "LDWsLongConnectionMgr",
            formatWithStage(
                "CONNECTION_RECOVERY",
                "reconnect_now",
                "reason" to reason,
                "state" to connectionState.value
            )
        )

        // 重置退避，从最小延迟开始
        reconnectAttempts.set(0)
        // Every job is cancelled and the socket dropped, so nothing from the old connection can
        // trigger a second attempt.
        reconnectJob.getAndSet(null)?.cancel()
        connectTimeoutJob.getAndSet(null)?.cancel()
        heartbeatJob.getAndSet(null)?.cancel()
        LDHeartbeatAwaiter.pendingProbes.clear()
        // 重置连接标志，确保能进入 connect
        webSocket.getAndSet(null)?.cancel()
        // Cleared so that connect's in-flight guard does not block the rebuild; the new attempt id
        // also makes any old timeout guard exit.
        connecting.set(false)
        manualDisconnect.set(false)
        connect(suppressReconnect = false)
    }

    /**
     * 统一入口：按“意图 + 当前状态”决定是否真正触发重连。
     *
     * @param immediate true 表示强触发（可突破 CONNECTED/CONNECTING 的保护）；
     *                 false 表示被动触发（不应打断正在工作的连接）。
     */
    fun requestReconnect(reason: String, immediate: Boolean) {
        // Only the current state and the intent are read here; the backoff count is reset just on
        // the immediate paths.
        when (connectionState.value) {
            LDConnectionState.CONNECTED -> {
                // 已连接：被动触发只要已有 socket 就不动；主动触发才执行强制重建。
                val hasSocket = webSocket.get() != null
                // CONNECTED with no socket held is rebuilt even for a passive request.
                if (!immediate && hasSocket) return
                reconnectNow(reason)
            }
            LDConnectionState.CONNECTING -> {
                // 连接中：被动触发不应“半路杀车”；主动触发再强制重建连接。
                if (!immediate) return
                reconnectNow(reason)
            }
            LDConnectionState.IDLE,
            LDConnectionState.DISCONNECTED,
            LDConnectionState.FAILED -> {
                // 任意可重连态：主动触发重置退避；两种意图都尝试连接。
                if (immediate) reconnectAttempts.set(0)
                // connect itself returns if an attempt is already in flight or if the mode or URL
                // is not usable.
                connect(suppressReconnect = false)
            }
            LDConnectionState.RECONNECTING -> {
                // 重连中：主动触发立即重建；被动触发若正在建连则不打断，否则取消退避任务立即连接。
                if (immediate) {
                    reconnectNow(reason)
                } else {
                    // A passive request never interrupts an attempt that is already in flight.
                    if (connecting.get()) return
                    // Cancelling the waiting backoff job means the retry happens now and not a
                    // second time later.
                    reconnectJob.getAndSet(null)?.cancel()
                    connect(suppressReconnect = false)
                }
            }
            LDConnectionState.SUSPENDED -> {
                // 挂起中：不发起连接。
            }
        }
    }

    /**
     * Backoff delay = min(initial × multiplier^(attempt−1), max) plus jitter in [0, jitterMs).
     * With the defaults, attempt 1 waits 1 000–1 999 ms, attempt 3 waits 4 000–4 999 ms, and
     * attempt 7 is capped at 60 000 ms before jitter.
     */
    fun scheduleReconnect() {
        if (manualDisconnect.get()) return
        // Only one retry job is kept: any waiting one is cancelled first.
        reconnectJob.getAndSet(null)?.cancel()
        val networkOnline = LDSdkAppRuntimeState.networkAvailable.value
        // While offline, the state becomes IDLE, no job is scheduled and the attempt count is not
        // raised.
        if (!networkOnline) {
            connectionState.value = LDConnectionState.IDLE
            LDLogRuntime.info(
                "LDWsLongConnectionMgr",
                formatWithStage("LOGIN_FLOW", "reconnect_pause", "reason" to "network_unavailable")
            )
            return
        }
        val attempt = reconnectAttempts.incrementAndGet()
        val cfg = config.get()
        val base = cfg.reconnectInitialDelayMs
        // coerceAtLeast(0) keeps the exponent non-negative, so the delay never falls below the
        // base.
        val mul = cfg.reconnectMultiplier.pow((attempt - 1).coerceAtLeast(0).toDouble())
        // The cap applies before jitter, so the real delay can exceed reconnectMaxDelayMs by up to
        // reconnectJitterMs.
        val calculated = (base * mul).toLong().coerceAtMost(cfg.reconnectMaxDelayMs)
        val jitterMax = cfg.reconnectJitterMs
        val jitter = if (jitterMax > 0) Random.nextLong(0, jitterMax) else 0L
        val delayMs = calculated + jitter

        connectionState.value = LDConnectionState.RECONNECTING
        reconnectJob.set(
            scope.launch {
                // Cancelling reconnectJob during this delay stops the retry before connect runs.
                delay(delayMs)
                connect(suppressReconnect = false)
            }
        )
    }

    fun sendBytes(data: ByteArray): Boolean {
        // Returns false when no socket is held; OkHttp's send also returns false once the socket
        // is closing or its outgoing queue is full.
        return webSocket.get()?.send(data.toByteString()) ?: false
    }
    // ============================ endregion 6. 连接控制 API（内部） ============================

    // ============================ region 7. 协议心跳探测 API（内部） ============================
    /**
     * 协议心跳探测：在 timeoutMs 内等待心跳回应，返回探测是否成功。
     */
    suspend fun probeHeartbeat(timeoutMs: Long): Boolean {
        // Without a live connection no heartbeat is sent, and the result is false.
        if (!isConnected()) {
            LDLogRuntime.info(
                "LDWsLongConnectionMgr",
                formatWithStage("HEARTBEAT_PROBE", "skip", "state" to connectionState.value, "reason" to "not_connected")
            )
            return false
        }
        LDLogRuntime.info(
            "LDWsLongConnectionMgr",
            formatWithStage("HEARTBEAT_PROBE", "start", "timeoutMs" to timeoutMs)
        )
        // Records whether the send block handed the heartbeat to the socket, so the log can tell a
        // timeout from a failed send.
        var heartbeatSent = false
        // The block passed to awaitProbe sends one heartbeat and returns whether sendBytes
        // accepted it.
        val ok = LDHeartbeatAwaiter.awaitProbe(timeoutMs) {
            val sent = sendBytes(LDProtoProtocolMessageBuilder.buildHeartbeatMessage())
            if (sent) {
                heartbeatSent = true
            }
            sent
        }
        LDLogRuntime.info(
            "LDWsLongConnectionMgr",
            formatWithStage(
                "HEARTBEAT_PROBE",
                when {
                    // The label is "ok" when the probe succeeded, "timeout" when the heartbeat was
                    // sent but no success came back, and "send_fail" when it was never sent.
                    ok -> "ok"
                    heartbeatSent -> "timeout"
                    else -> "send_fail"
                },
                "timeoutMs" to timeoutMs
            )
        )
        return ok
    }
    // ============================ endregion 7. 协议心跳探测 API（内部） ============================
}
