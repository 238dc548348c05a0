/*
 * Seven connection phases covering idle, connecting, reconnecting, failed and suspended states.
 */
package com.talrorel.core.common.sdk.runtime

/** 表示 SDK 连接、重连与挂起状态。 */
enum class LDConnectionState {
    IDLE,
    CONNECTING,
    CONNECTED,
    RECONNECTING,
    DISCONNECTED,
    FAILED,
    SUSPENDED,
}
