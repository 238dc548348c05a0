/*
 * Settings a caller passes when registering an observer for one transfer task.
 */
package com.talrorel.core.impl.transfer

internal data class LDTransferObserveParam(
    val minUpdateIntervalMs: Long,
    val stopObserveWhenTerminal: Boolean,
    val listener: (LDTransferTaskSnapshot) -> Unit
)
