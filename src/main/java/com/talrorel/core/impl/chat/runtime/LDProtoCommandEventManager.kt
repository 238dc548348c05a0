/*
 * Routes command protocol events for the current user into per-user storage through two unbounded
 * channels, which coroutines started once in onSdkInit consume. dispatch holds events back until
 * the user's storage is ready. dispatchEvent then sends history batches to the history channel and
 * all other bodies to the realtime channel. While a history batch is pending for a user, that
 * user's chat commands are parked under barrierLock in a per-user queue. The history consumer
 * stores the batch, then replays the parked commands in arrival order before clearing the barrier.
 */
package com.talrorel.core.impl.chat.runtime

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

import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Command event manager. Command payloads are stored per user; history commands
 * are consumed on a separate channel from realtime commands.
 */
object LDProtoCommandEventManager : LDProtoEventManager {
    /**
     * Per-user barrier: absent or IDLE lets chat commands pass, SYNCING is set when a history
     * batch is queued, and DRAINING holds while parked commands are replayed.
     */
    enum class HistoryBarrierState {
        IDLE,
        SYNCING,
        DRAINING,
    }

    private const val LD_LOG_COMMAND_TAG = "ProtoCmdEventMgr"

    /**
     * SupervisorJob keeps a failure in one consumer from cancelling the other.
     */
    private val scope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
    private val realtimeChannel = Channel<LDQueuedProtocolEvent>(
        capacity = Channel.UNLIMITED,
    )
    private val historyChannel = Channel<LDQueuedProtocolEvent>(
        capacity = Channel.UNLIMITED,
    )
    internal val initialized = AtomicBoolean(false)
    private val barrierLock = Any()
    /**
     * This map and pendingHistoryQueues are read and written only inside barrierLock, so state and
     * queue change together; the java.util.ArrayDeque values are not thread-safe on their own.
     */
    private val historyBarrierStates = ConcurrentHashMap<String, HistoryBarrierState>()
    private val pendingHistoryQueues = ConcurrentHashMap<String, ArrayDeque<LDQueuedProtocolEvent>>()

    override fun dispatch(event: LDProtocolEvent) {
        // With no current user the event is dropped.
        val userId = LDSdkSessionCoordinator.currentUserId() ?: return
        val queuedEvent = LDQueuedProtocolEvent(
            userId = userId,
            event = event,
        )
        if (!LDUserScopedStorageCoordinator.isReadyUser(userId)) {
            // Keep the raw event until the user's storage is ready
            synchronized(LDPendingCommandEventQueue) {
                LDPendingCommandEventQueue.pendingEvents
                    .getOrPut(userId) { kotlin.collections.ArrayDeque() }
                    .addLast(event)
            }
            // add returns true only for the first held event of a user, so one whenUserReady
            // callback is registered per waiting period; later events just join the deque.
            val added = synchronized(LDPendingCommandEventQueue) {
                LDPendingCommandEventQueue.pendingIds.add(userId)
            }
            if (added) {
                LDSdkSessionCoordinator.whenUserReady(userId) {
                    // Removes the id and the deque together, then replays the held events in
                    // arrival order through dispatch, which checks readiness again.
                    val pending = synchronized(LDPendingCommandEventQueue) {
                        LDPendingCommandEventQueue.pendingIds.remove(userId)
                        LDPendingCommandEventQueue.pendingEvents.remove(userId)
                    }
                    pending?.forEach { dispatch(it) }
                }
            }
            return
        }
        dispatchEvent(queuedEvent)
    }

    override fun onSdkInit() {
        // compareAndSet makes the consumers start only once; events sent before this stay buffered
        // in the unlimited channels.
        if (initialized.compareAndSet(
                false,
                true
            )
        ) {
            scope.launch {
                for (event in realtimeChannel) {
                    storeActiveCommand(event, "realtime")
                }
            }.invokeOnCompletion { cause ->
                LDLogRuntime.debug(
                    tag = LD_LOG_COMMAND_TAG,
                    message = "realtime command consumer completed cause=$cause",
                )
            }
            scope.launch {
                for (event in historyChannel) {
                    // The drain runs after each history store on this same coroutine, so parked
                    // commands are stored only after the batch, even when that store was skipped
                    // or failed.
                    storeActiveCommand(event, "history", ::applyHistoryCommandPayload)
                    drainPendingRealtimeCommands(event.userId)
                }
            }.invokeOnCompletion { cause ->
                LDLogRuntime.debug(
                    tag = LD_LOG_COMMAND_TAG,
                    message = "history command consumer completed cause=$cause",
                )
            }
        }
    }

    private fun dispatchEvent(event: LDQueuedProtocolEvent) {
        val envelope = event.event.payload.parseEnvelope() ?: return
        when (envelope.bodyKind) {
            LDProtoBodyKind.HISTORY_COMMANDS -> {
                // Reads the history commands body before queueing
                envelope.message.historyCommands
                // Set before trySend so that a chat command arriving afterwards is parked rather
                // than overtaking the batch.
                synchronized(barrierLock) {
                    historyBarrierStates[event.userId] = HistoryBarrierState.SYNCING
                }
                historyChannel.trySend(event)
            }
            LDProtoBodyKind.CHAT_COMMAND -> {
                val queued = synchronized(barrierLock) {
                    // Example: after a history batch for u1, two chat commands give queue sizes 1
                    // and 2; once drained, the state is removed and later commands go straight to
                    // the realtime channel.
                    val state = historyBarrierStates[event.userId] ?: HistoryBarrierState.IDLE
                    if (state == HistoryBarrierState.IDLE) {
                        false
                    } else {
                        val queue = pendingHistoryQueues.getOrPut(event.userId) { ArrayDeque() }
                        queue.addLast(event)
                        val size = queue.size
                        LDLogRuntime.debug(
                            tag = LD_LOG_COMMAND_TAG,
                            message = "realtime command queued during history sync userId=${event.userId} state=$state size=$size",
                        )
                        true
                    }
                }
                if (!queued) {
                    realtimeChannel.trySend(event)
                }
            }

            else -> realtimeChannel.trySend(event)
        }
    }

    /**
     * Accepts only events of COMMAND type.
     */
    override fun handleEvent(event: LDProtocolEvent): Boolean =
        event.type == LDProtocolEventType.COMMAND

    private suspend fun applyHistoryCommandPayload(event: LDQueuedProtocolEvent) {
        val envelope = event.event.payload.parseEnvelope() ?: return
        val historyCommands = envelope.message.historyCommands
        storeCommand(event)
        historyCommands!!
    }

    private suspend fun storeCommand(event: LDQueuedProtocolEvent) {
        // Hands the raw payload bytes to the user's command store.
        LDStorageProvider.getStorageBundle(userId = event.userId).commandStore.value.consumePayload(
            payloadBytes = event.event.payload,
        )
    }

    private suspend fun drainPendingRealtimeCommands(userId: String) {
        val shouldDrain = synchronized(barrierLock) {
            val state = historyBarrierStates[userId]
            // Null means no barrier, and DRAINING means a drain is already under way, so this call
            // returns without doing anything.
            if (state == null || state == HistoryBarrierState.DRAINING) {
                false
            } else {
                historyBarrierStates[userId] = HistoryBarrierState.DRAINING
                LDLogRuntime.debug(tag = LD_LOG_COMMAND_TAG, message = "history command barrier draining userId=$userId")
                true
            }
        }
        if (!shouldDrain) {
            return
        }
        // Loops because chat commands arriving during the drain still see a non-IDLE state and are
        // parked. Only an empty queue, checked under the lock, clears the barrier, so no command
        // is left stranded.
        while (true) {
            val events = synchronized(barrierLock) {
                val queue = pendingHistoryQueues[userId]
                if (queue == null || queue.isEmpty()) {
                    pendingHistoryQueues.remove(userId)
                    historyBarrierStates.remove(userId)
                    LDLogRuntime.debug(tag = LD_LOG_COMMAND_TAG, message = "history command barrier cleared userId=$userId")
                    return
                }
                // Moves the queue's contents out under the lock, so the stores below run without
                // holding it.
                buildList {
                    while (queue.isNotEmpty()) {
                        add(queue.removeFirst())
                    }
                }
            }
            events.forEach { event ->
                storeActiveCommand(event, "queued")
            }
        }
    }

    /**
     * Stores the command (by [store]) when its user is still the active one; a failure is logged
     * with the stage's name and does not end the caller's loop.
     */
    private suspend fun storeActiveCommand(
        event: LDQueuedProtocolEvent,
        stage: String,
        store: suspend (LDQueuedProtocolEvent) -> Unit = ::storeCommand,
    ) {
        // Events whose user is no longer active are dropped without logging.
        if (!isActiveUser(event.userId)) return
        try {
            store(event)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine can stop; any other exception is only
            // logged, so the consumer loop keeps running.
            throw e
        } catch (e: Exception) {
            LDLogRuntime.debug(
                tag = LD_LOG_COMMAND_TAG,
                message = "$stage command store failed userId=${event.userId} error=$e",
            )
        }
    }

    private fun isActiveUser(userId: String): Boolean {
        // Requires the user to be both ready and current, so events queued before a user switch
        // are not written.
        return LDUserScopedStorageCoordinator.isReadyUser(userId) &&
            LDUserScopedStorageCoordinator.currentReadyUserId() == userId
    }
}
