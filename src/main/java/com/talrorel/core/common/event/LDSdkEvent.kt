/*
 * Record of one SDK outcome; every field but type is optional, consumed and retryable default to
 * false, and failure carries the error detail.
 */
package com.talrorel.core.common.event

import androidx.annotation.Keep
import com.talrorel.core.common.error.LDFailure

@Keep
data class LDSdkEvent(
    val type: LDSdkEventType,
    val code: Int? = null,
    val message: String? = null,
    val failure: LDFailure? = null,
    val reason: LDSdkEventReason? = null,
    val consumed: Boolean = false,
    val retryable: Boolean = false
)
