/*
 * Binds one persisted task, its completion callback and its deferred result into a function
 * object, so each transfer snapshot can be routed with that context through a single call.
 */
package com.talrorel.core.impl.protocol.send

import com.talrorel.core.impl.transfer.LDTransferTaskSnapshot
import kotlinx.coroutines.CompletableDeferred

/**
 * Forwards transfer snapshots of a send task to [LDMessageSendManager].
 */
class SendSnapshotHandler(
    private val task: LDPersistedSendTask,
    private val onComplete: (LDMessageSendResult) -> Unit,
    private val completion: CompletableDeferred<LDMessageSendResult>
) : (LDTransferTaskSnapshot) -> Unit {
    override fun invoke(snapshot: LDTransferTaskSnapshot) {
        LDMessageSendManager.dispatchTransferSnapshot(task, snapshot, onComplete, completion)
    }
}
