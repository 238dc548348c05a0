/*
 * Holds the latest snapshot of each transfer task in a state flow, plus a separate hot stream of
 * individual snapshot events, and exposes both read-only.
 */
package com.talrorel.core.impl.transfer

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

internal class LDTransferRuntimeCenter {
    val snapshotsState: MutableStateFlow<Map<String, LDTransferTaskSnapshot>> = MutableStateFlow(emptyMap())
    val snapshots: StateFlow<Map<String, LDTransferTaskSnapshot>> = snapshotsState.asStateFlow()

    /**
     * Maps the id of a task in a terminal state to when that state was published.
     */
    val pendingObservers: ConcurrentHashMap<String, Long> = ConcurrentHashMap()

    /**
     * Reads the current map value, so null means no snapshot is held for that id.
     */
    fun getSnapshot(taskId: String): LDTransferTaskSnapshot? = snapshotsState.value[taskId]

    /**
     * There is no replay, so late subscribers miss earlier events. Once 32 events are buffered,
     * the oldest is dropped, so emitting never suspends.
     */
    val events: MutableSharedFlow<LDTransferTaskSnapshot> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 32,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val eventFlow: SharedFlow<LDTransferTaskSnapshot> = events.asSharedFlow()
}
