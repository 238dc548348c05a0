package com.talrorel.core.common.event

import androidx.annotation.Keep

/**
 * Auth causes, kicked or invalid, that an LDSdkEvent can carry as its reason.
 */
@Keep
enum class LDSdkEventReason {
    AUTH_KICKED,
    AUTH_INVALID
}
