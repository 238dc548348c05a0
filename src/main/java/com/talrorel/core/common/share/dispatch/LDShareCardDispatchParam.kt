/*
 * Carries a share-card payload with its summary and targets; sender and note default to empty
 * strings.
 */
package com.talrorel.core.common.share.dispatch

import com.talrorel.core.common.chat.payload.LDShareCardPayload

data class LDShareCardDispatchParam(
    val senderId: String = "",
    val payload: LDShareCardPayload,
    val summary: String,
    val targets: List<LDDispatchTarget>,
    val note: String = ""
)
