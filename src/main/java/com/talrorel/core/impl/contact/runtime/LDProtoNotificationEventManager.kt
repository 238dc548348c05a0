/*
 * Tags each notification event with the current user and either holds it until that user's storage
 * is ready or routes it at once. Routing sends history envelopes to a history channel and raises a
 * per-user barrier. While that barrier is up, realtime notifications are buffered instead of going
 * to the realtime channel. onSdkInit starts one consumer per channel, and each consumer writes to
 * the user's notification store only while that user is still the active ready user. After each
 * history event, the history consumer drains the buffered realtime events and clears the barrier.
 */
package com.talrorel.core.impl.contact.runtime

import com.altavio.solutions.model.netty.v2.protobuf.notification.Notification
import com.talrorel.core.impl.protocol.model.LDProtoBodyKind
import com.talrorel.core.impl.protocol.model.LDProtocolEvent
import com.talrorel.core.impl.protocol.model.LDProtocolEventType
import com.talrorel.core.impl.protocol.model.parseEnvelope
import com.talrorel.core.impl.protocol.runtime.LDProtoEventManager
import com.talrorel.core.impl.protocol.runtime.LDQueuedProtocolEvent
import com.talrorel.core.impl.session.LDSdkSessionCoordinator
import com.talrorel.core.impl.session.LDUserScopedStorageCoordinator
import com.talrorel.core.impl.storage.message.provider.LDStorageProvider
import com.talrorel.core.impl.utils.log.LDLogRuntime
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Routes notification protocol events into the realtime and history notification flows.
 *
 * 负责处理通知相关的协议事件，并在内部协调实时事件与历史同步窗口。
 */
internal object LDProtoNotificationEventManager : LDProtoEventManager {
    /**
     * The SupervisorJob keeps a failure in one consumer coroutine from cancelling the other.
     */
    private val scope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

    /**
     * 实时通知与历史通知分别用独立通道。
     */
    private val realtimeEvents = Channel<LDQueuedProtocolEvent>(Channel.UNLIMITED)
    /**
     * Both channels are unlimited, so routeEvent's trySend is not refused for capacity, and events
     * routed before onSdkInit wait here.
     */
    private val historyEvents = Channel<LDQueuedProtocolEvent>(Channel.UNLIMITED)
    /**
     * Set once by onSdkInit so the two consumer loops are launched only once.
     */
    internal val initialized = AtomicBoolean(false)

    /**
     * Guards barrierStates and pendingRealtimeEvents together, so buffering a realtime event and
     * deciding that the buffer is empty cannot interleave.
     */
    private val barrierLock = Any()
    /**
     * A missing key means IDLE; the state moves from SYNCING to DRAINING and the entry is then
     * removed.
     */
    private val barrierStates = ConcurrentHashMap<String, HistoryBarrierState>()
    /**
     * Per-user realtime events held while the barrier is SYNCING or DRAINING; read and written
     * only under barrierLock.
     */
    private val pendingRealtimeEvents = ConcurrentHashMap<String, ArrayDeque<LDQueuedProtocolEvent>>()

    enum class HistoryBarrierState {
        IDLE,
        SYNCING,
        DRAINING
    }

    override fun handleEvent(event: LDProtocolEvent): Boolean = event.type == LDProtocolEventType.NOTIFICATION

    override fun dispatch(event: LDProtocolEvent) {
        // 未登录时丢弃事件。
        val userId = LDSdkSessionCoordinator.currentUserId() ?: return
        // The user is fixed at dispatch time, so if the user changes later the consumers drop the
        // event through isActiveUser.
        val queued = LDQueuedProtocolEvent(userId = userId, event = event)
        if (!LDUserScopedStorageCoordinator.isReadyUser(userId)) {
            // 用户级存储未就绪时先暂存原始事件，首次暂存时登记一次就绪后的回放。
            synchronized(LDPendingNotificationEventQueue) {
                // The raw event is stored, and it is wrapped again with the same userId at replay.
                LDPendingNotificationEventQueue.pendingEvents
                    .getOrPut(userId) { kotlin.collections.ArrayDeque() }
                    .addLast(event)
            }
            // add returns true only for the first stored event of a waiting period, so each wait
            // registers a single whenUserReady callback.
            val scheduled =
                synchronized(LDPendingNotificationEventQueue) {
                    LDPendingNotificationEventQueue.pendingIds.add(userId)
                }
            if (scheduled) {
                LDSdkSessionCoordinator.whenUserReady(userId) {
                    // Removing the id and the events in one lock means the next not-ready dispatch
                    // starts a fresh wait and a fresh callback.
                    val pending = synchronized(LDPendingNotificationEventQueue) {
                        LDPendingNotificationEventQueue.pendingIds.remove(userId)
                        LDPendingNotificationEventQueue.pendingEvents.remove(userId)?.toList().orEmpty()
                    }
                    pending.forEach { pendingEvent ->
                        routeEvent(LDQueuedProtocolEvent(userId = userId, event = pendingEvent))
                    }
                }
            }
            return
        }
        // 用户级存储已就绪，直接路由事件。
        routeEvent(queued)
    }

    override fun onSdkInit() {
        if (!initialized.compareAndSet(false, true)) return

        /**
         * 实时通知与历史通知各自持续订阅处理。
         */
        scope.launch {
            // The loop suspends until an event arrives and ends only if the channel is closed or
            // the scope is cancelled.
            for (event in realtimeEvents) {
                handleActiveNotification(event, "realtime")
            }
        }.invokeOnCompletion { }

        scope.launch {
            for (event in historyEvents) {
                handleActiveNotification(event, "history", ::applyHistoryNotificationPayload)
                // This runs after every history event, whether it was applied, skipped for an
                // inactive user or failed, so the barrier is released.
                drainPendingRealtimeNotifications(event.userId)
            }
        }.invokeOnCompletion { }
    }

    /**
     * Handles the notification (by [handle]) when its user is still the active one; a failure is
     * logged with the stage's name and does not end the caller's loop.
     */
    private suspend fun handleActiveNotification(
        event: LDQueuedProtocolEvent,
        stage: String,
        handle: suspend (LDQueuedProtocolEvent) -> Unit = ::handleNotificationEvent,
    ) {
        // Events for a user who is no longer current are dropped, not requeued.
        if (!isActiveUser(event.userId)) return
        try {
            handle(event)
        } catch (e: Exception) {
            // Cancellation is rethrown so that cancelling the scope still stops the consumer loop.
            if (e is CancellationException) throw e
            LDLogRuntime.log("ProtoNotiEventMgr", "$stage notification handling failed userId=${event.userId}: $e")
        }
    }

    private fun isActiveUser(userId: String): Boolean {
        return LDUserScopedStorageCoordinator.isReadyUser(userId) &&
            LDUserScopedStorageCoordinator.currentReadyUserId() == userId
    }

    private fun routeEvent(event: LDQueuedProtocolEvent) {
        // Payloads that do not parse are dropped here and never reach either channel.
        val envelope = event.event.payload.parseEnvelope() ?: return
        when (envelope.bodyKind) {
            LDProtoBodyKind.NOTIFICATION -> {
                // 历史同步期间实时通知先暂存，待屏障释放后再处理。
                val shouldBuffer =
                    synchronized(barrierLock) {
                        // For example, with the state SYNCING and two events already held, this
                        // event is appended and the log shows size=3.
                        when (barrierStates[event.userId] ?: HistoryBarrierState.IDLE) {
                            HistoryBarrierState.IDLE -> false
                            HistoryBarrierState.SYNCING, HistoryBarrierState.DRAINING -> {
                                val pendingQueue = pendingRealtimeEvents.getOrPut(event.userId) { ArrayDeque() }
                                pendingQueue.addLast(event)
                                LDLogRuntime.log(
                                    "ProtoNotiEventMgr",
                                    "realtime notification queued during history sync userId=${event.userId} state=${barrierStates[event.userId]} size=${pendingQueue.size}"
                                )
                                true
                            }
                        }
                    }
                // The send happens outside the lock and only when the event was not buffered.
                if (!shouldBuffer) {
                    realtimeEvents.trySend(event)
                }
            }

            LDProtoBodyKind.HISTORY_NOTIFICATIONS -> {
                // 历史通知体必须存在，再投递到历史通道。
                val history: Notification.HistoryNotifications = envelope.message.historyNotifications
                synchronized(barrierLock) {
                    // putIfAbsent leaves an existing SYNCING or DRAINING state unchanged, so a
                    // later history batch does not reset a barrier that is already up.
                    barrierStates.putIfAbsent(event.userId, HistoryBarrierState.SYNCING)
                }
                historyEvents.trySend(event)
            }

            else -> {
                // 非通知体按实时通道处理。
                realtimeEvents.trySend(event)
            }
        }
    }

    /**
     * 历史通知写入通知存储。
     */
    private suspend fun applyHistoryNotificationPayload(event: LDQueuedProtocolEvent) {
        // The payload is parsed again here; handleNotificationEvent then picks consumeHistory from
        // the body kind.
        val envelope = event.event.payload.parseEnvelope() ?: return
        val history = envelope.message.historyNotifications
        handleNotificationEvent(event)
        history!!
    }

    private suspend fun handleNotificationEvent(event: LDQueuedProtocolEvent) {
        // The user's storage bundle is looked up before the payload is parsed, so it is fetched
        // even for payloads that then fail to parse.
        val friendNotificationStore = LDStorageProvider.getStorageBundle(event.userId)
        val notificationStore = friendNotificationStore.notificationStore.value
        val envelope = event.event.payload.parseEnvelope() ?: return
        // Body kinds other than these two, which routeEvent sends to the realtime channel, leave
        // the store untouched.
        when (envelope.bodyKind) {
            LDProtoBodyKind.NOTIFICATION -> {
                notificationStore.consumeRealtimeNotification(envelope.message.notification)
            }

            LDProtoBodyKind.HISTORY_NOTIFICATIONS -> {
                notificationStore.consumeHistory(envelope.message.historyNotifications)
            }

            else -> Unit
        }
    }

    private suspend fun drainPendingRealtimeNotifications(userId: String) {
        synchronized(barrierLock) {
            // No state means there is nothing to drain, for example because an earlier drain
            // already cleared this user.
            val state = barrierStates[userId] ?: return
            if (state == HistoryBarrierState.DRAINING) return
            // The state stays DRAINING rather than IDLE, so realtime events that arrive while
            // buffered ones are handled are still queued behind them.
            barrierStates[userId] = HistoryBarrierState.DRAINING
            LDLogRuntime.log("ProtoNotiEventMgr", "history notification barrier draining userId=$userId")
        }
        // The loop repeats because new events can be buffered while a batch is handled. For
        // example, 3 held events are handled, 1 arrives meanwhile, the second pass handles it, and
        // the third pass finds the queue empty and clears the barrier.
        while (true) {
            val batch =
                synchronized(barrierLock) {
                    val pendingQueue = pendingRealtimeEvents[userId]
                    if (pendingQueue.isNullOrEmpty()) {
                        // The buffer and the state are cleared in the same lock that found the
                        // queue empty, so the next realtime event goes straight to the realtime
                        // channel.
                        pendingRealtimeEvents.remove(userId)
                        barrierStates.remove(userId)
                        LDLogRuntime.log("ProtoNotiEventMgr", "history notification barrier cleared userId=$userId")
                        return
                    }
                    // The queue is copied out under the lock so the suspend handling below runs
                    // without holding barrierLock.
                    ArrayList<LDQueuedProtocolEvent>().apply {
                        while (pendingQueue.isNotEmpty()) add(pendingQueue.removeFirst())
                    }
                }
            // Buffered events are handled here directly, in arrival order, instead of being sent
            // through the realtime channel.
            batch.forEach { queued ->
                handleActiveNotification(queued, "buffered")
            }
        }
    }
}
