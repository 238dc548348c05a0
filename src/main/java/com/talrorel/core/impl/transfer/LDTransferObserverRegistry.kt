/*
 * Holds per-task observers keyed by a random id and delivers snapshots to them. register stores an
 * observer and, when a snapshot is given, pushes it at once as a forced dispatch. dispatch filters
 * by task id, throttles updates, calls the listener on the calling thread and drops an observer
 * that asked to stop once a terminal state arrives.
 */
package com.talrorel.core.impl.transfer

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

internal class LDTransferObserverRegistry {
    private val clock: () -> Long = System::currentTimeMillis

    val observers = ConcurrentHashMap<String, TaskObserver>()

    fun register(
        taskId: String,
        param: LDTransferObserveParam,
        snapshot: LDTransferTaskSnapshot?
    ): String {
        val observerId = UUID.randomUUID().toString()
        // A negative interval is raised to 0, which disables throttling.
        observers[observerId] = TaskObserver(
            taskId = taskId,
            minIntervalMs = param.minUpdateIntervalMs.coerceAtLeast(0L),
            stopOnTerminal = param.stopObserveWhenTerminal,
            listener = param.listener
        )
        if (snapshot != null) {
            dispatch(observerId = observerId, snapshot = snapshot, force = true)
        }
        return observerId
    }

    fun dispatch(
        observerId: String,
        snapshot: LDTransferTaskSnapshot,
        force: Boolean
    ) {
        val observer = observers[observerId] ?: return
        // An observer only receives snapshots of the task it was registered for.
        if (observer.taskId != snapshot.taskId) return
        val isTerminal = snapshot.state == LDTransferTaskState.SendMedia.Success
                || snapshot.state == LDTransferTaskState.SendMedia.Failed
                || snapshot.state == LDTransferTaskState.SendMedia.Cancelled
                || snapshot.state == LDTransferTaskState.SendFile.Success
                || snapshot.state == LDTransferTaskState.SendFile.Failed
                || snapshot.state == LDTransferTaskState.SendFile.Cancelled
                || snapshot.state == LDTransferTaskState.Download.Success
                || snapshot.state == LDTransferTaskState.Download.Failed
                || snapshot.state == LDTransferTaskState.Download.Cancelled
        // For example, with minIntervalMs 500 and lastEmitAt 1000, a non-terminal update at 1300
        // is dropped (300 < 500) and one at 1500 is delivered. Because lastEmitAt starts at 0, the
        // first update passes.
        val now = clock()
        // Throttle non-terminal updates unless the dispatch is forced.
        if (!force && !isTerminal && (now - observer.lastEmitAt) < observer.minIntervalMs) {
            return
        }
        observer.lastEmitAt = now
        observer.listener.invoke(snapshot)
        // Removal happens after the listener runs, so the terminal snapshot is still delivered
        // before the observer is dropped.
        if (isTerminal && observer.stopOnTerminal) {
            observers.remove(observerId)
        }
    }

    data class TaskObserver(
        val taskId: String,
        val minIntervalMs: Long,
        val stopOnTerminal: Boolean,
        val listener: (LDTransferTaskSnapshot) -> Unit,
        @Volatile var lastEmitAt: Long = 0L
    )

}
