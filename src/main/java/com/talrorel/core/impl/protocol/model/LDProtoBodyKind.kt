/*
 * Library-side copy of the IMMessage body cases, so callers can branch on message type without the
 * generated protobuf enum.
 */
package com.talrorel.core.impl.protocol.model

enum class LDProtoBodyKind {
    LOGIN_REQUEST,
    LOGIN_RESPONSE,
    LOGOUT_REQUEST,
    LOGOUT_RESPONSE,
    ANONYMOUS_SESSION_REQUEST,
    ANONYMOUS_SESSION_RESPONSE,
    MESSAGE_ACK,
    CHAT_MESSAGE,
    HISTORY_MESSAGES,
    CHAT_COMMAND,
    HISTORY_COMMANDS,
    REVOKE_MESSAGE,
    READ_STATE,
    DELIVERY_STATE,
    USER_ONLINE_STATUS,
    NOTIFICATION,
    HISTORY_NOTIFICATIONS,
    HEARTBEAT,
    BODY_NOT_SET,
    /**
     * toBodyKind never returns this value.
     */
    UNKNOWN,
}
