/*
 * Seven stages a connection can be in; no transitions between them are defined here.
 */
package com.talrorel.core.impl.protocol.connection

enum class LDConnectionState {
    IDLE,
    CONNECTING,
    CONNECTED,
    RECONNECTING,
    DISCONNECTED,
    FAILED,
    SUSPENDED
}
