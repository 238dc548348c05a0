/*
 * Eleven event categories; unlike LDProtoBodyKind, it has no request kinds.
 */
package com.talrorel.core.impl.protocol.model

enum class LDProtocolEventType {
    LOGIN_RESPONSE,
    LOGOUT_RESPONSE,
    MESSAGE,
    COMMAND,
    NOTIFICATION,
    ACK,
    READ,
    DELIVERY,
    PRESENCE,
    HEARTBEAT,
    UNKNOWN
}
