package com.talrorel.core.common.event

import androidx.annotation.Keep

/**
 * Kinds of LDSdkEvent: auth expiry, failed requests, login and logout results, and automatic
 * reconnecting.
 */
@Keep
enum class LDSdkEventType {
    AUTH_EXPIRED,
    REQUEST_FAILED,
    LOGIN_SUCCESS,
    LOGIN_FAILED,
    LOGOUT_SUCCESS,
    LOGOUT_FAILED,
    AUTO_RECONNECTING
}
