/*
 * Claims ACK, READ and DELIVERY events and applies them to the message state store of the
 * signed-in user. dispatch first settles ACK waiters in LDAckAwaiter on the caller's thread. It
 * then stamps the event with the current session user and either sends it to an unbounded channel
 * or parks it in LDPendingStateEventQueue until that user is ready. A single consumer coroutine,
 * started by onSdkInit, drains the channel on the IO dispatcher. Events sent before onSdkInit stay
 * buffered in the channel until the consumer starts.
 */
package com.talrorel.core.impl.chat.runtime

import com.talrorel.core.impl.protocol.model.LDProtoBodyKind
import com.talrorel.core.impl.protocol.model.LDProtocolEvent
import com.talrorel.core.impl.protocol.model.LDProtocolEventType
import com.talrorel.core.impl.protocol.model.parseEnvelope
import com.talrorel.core.impl.protocol.receive.LDAckAwaiter
import com.talrorel.core.impl.protocol.runtime.LDProtoEventManager
import com.talrorel.core.impl.protocol.runtime.LDQueuedProtocolEvent
import com.talrorel.core.impl.session.LDSdkSessionCoordinator
import com.talrorel.core.impl.session.LDUserScopedStorageCoordinator
import com.talrorel.core.impl.storage.message.provider.LDStorageProvider
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

internal object LDProtoStateEventManager : LDProtoEventManager {
    private val scope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
    private val eventChannel = Channel<LDQueuedProtocolEvent>(Channel.UNLIMITED)
    internal val started = AtomicBoolean(false)

    override fun handleEvent(event: LDProtocolEvent): Boolean {
        return when (event.type) {
            LDProtocolEventType.ACK,
            LDProtocolEventType.READ,
            LDProtocolEventType.DELIVERY -> true
            else -> false
        }
    }

    override fun onSdkInit() {
        // compareAndSet lets only the first caller launch the consumer, and later calls return
        // while it runs. When the loop ends for any reason, invokeOnCompletion clears started so a
        // later onSdkInit can launch a new consumer.
        if (!started.compareAndSet(false, true)) {
            return
        }
        scope.launch {
            // Events for another user, or for a user whose storage is not ready, are skipped and
            // not requeued.
            for (item in eventChannel) {
                // Only apply events for the user whose storage is currently ready.
                if (
                    !LDUserScopedStorageCoordinator.isReadyUser(item.userId) ||
                    LDUserScopedStorageCoordinator.currentReadyUserId() != item.userId
                ) {
                    continue
                }
                val store = LDStorageProvider.getStorageBundle(item.userId).messageStateStore.value
                when (item.event.type) {
                    LDProtocolEventType.ACK -> store.applyAckPayload(item.event.payload)
                    LDProtocolEventType.READ,
                    LDProtocolEventType.DELIVERY -> store.handleEnvelope(item.event.payload)
                    else -> Unit
                }
            }
        }.invokeOnCompletion { started.set(false) }
    }

    override fun dispatch(event: LDProtocolEvent) {
        // Record the ACK arrival time and complete pending awaiters for the
        // acknowledged message.
        if (event.type == LDProtocolEventType.ACK) {
            // Only MESSAGE_ACK envelopes with a non-blank message id count. Any other payload
            // skips the awaiter handling, but the event is still queued below.
            val extractedMsgId = event.payload.parseEnvelope()?.takeIf { envelope ->
                envelope.bodyKind == LDProtoBodyKind.MESSAGE_ACK
            }?.nonBlankMessageId()?.takeIf(String::isNotBlank)

            if (extractedMsgId != null) {
                LDAckAwaiter.ackTimestamps[extractedMsgId] = System.currentTimeMillis()
                // Complete all pending awaiters whose key ends with |messageId.
                val suffix = "|$extractedMsgId"
                // Keys are matched by suffix, so an id of 42 completes a key such as x|42 but not
                // x|142. filter builds a separate list of keys before any are removed.
                val matchingKeys = LDAckAwaiter.pendingAcks.keys
                    .filter { it.endsWith(suffix) }
                val nowMs = System.currentTimeMillis()
                matchingKeys
                    .forEach { key -> LDAckAwaiter.pendingAcks.remove(key)?.complete(Unit) }

                // Sweep entries older than 30 s once the map exceeds 512 entries.
                if (LDAckAwaiter.ackTimestamps.size > 512) {
                    val expiredKeys = LDAckAwaiter.ackTimestamps.entries
                        .filter { (_, ts) -> nowMs - ts > 30_000 }
                        .map { it.key }
                    expiredKeys.forEach { LDAckAwaiter.ackTimestamps.remove(it) }
                }
            }
        }

        // With no session user the event is dropped, after the ACK handling above has already run.
        val userId = LDSdkSessionCoordinator.currentUserId() ?: return
        val queuedEvent = LDQueuedProtocolEvent(
            userId = userId,
            event = event
        )
        if (LDUserScopedStorageCoordinator.isReadyUser(userId)) {
            // The channel is unlimited, so trySend does not fail for lack of capacity.
            eventChannel.trySend(queuedEvent)
            return
        }

        // Hold events until the user's storage becomes ready.
        synchronized(LDPendingStateEventQueue) {
            LDPendingStateEventQueue.pendingEvents.getOrPut(userId) { ArrayDeque() }.addLast(event)
        }
        // pendingIds.add returns true only for the first parked event per user, so one
        // whenUserReady callback is registered for each batch.
        val added = synchronized(LDPendingStateEventQueue) {
            LDPendingStateEventQueue.pendingIds.add(userId)
        }
        if (added) {
            LDSdkSessionCoordinator.whenUserReady(
                userId = userId,
                callback = {
                    val drained = synchronized(LDPendingStateEventQueue) {
                        LDPendingStateEventQueue.pendingIds.remove(userId)
                        LDPendingStateEventQueue.pendingEvents.remove(userId)
                    }
                    drained?.forEach { pendingEvent ->
                        eventChannel.trySend(LDQueuedProtocolEvent(userId = userId, event = pendingEvent))
                    }
                }
            )
        }
    }
}
