/*
 * Pairs a task id with the id of its registered observer, which may be absent.
 */
package com.talrorel.core.impl.transfer

internal data class LDTransferTaskHandle(
    val taskId: String,
    val observerId: String?
)
