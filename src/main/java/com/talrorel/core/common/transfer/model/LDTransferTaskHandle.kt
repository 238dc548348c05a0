/*
 * Identifies a started transfer task, plus an observer id when one exists.
 */
package com.talrorel.core.common.transfer.model

data class LDTransferTaskHandle(
    val taskId: String,
    val observerId: String? = null
)
