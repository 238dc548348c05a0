/*
 * Turns raw bytes into an LDProtoEnvelope: parseEnvelope decodes an IMMessage and tags it with the
 * kind that toBodyKind derives from its body case. The JvmName annotation fixes the Java-visible
 * class name of these top-level functions.
 */
@file:JvmName("LDProtoEnvelopeKt")

package com.talrorel.core.impl.protocol.model

import com.altavio.solutions.model.netty.v2.protobuf.IMProtocol.IMMessage

// Returns null when the bytes cannot be parsed as an IMMessage.
internal fun ByteArray.parseEnvelope(): LDProtoEnvelope? {
    // runCatching catches any exception from parseFrom, so malformed or truncated bytes return
    // null instead of throwing.
    val message = runCatching { IMMessage.parseFrom(this) }.getOrNull() ?: return null
    return LDProtoEnvelope(
        message = message,
        bodyKind = message.bodyCase.toBodyKind(),
    )
}

internal fun IMMessage.BodyCase.toBodyKind(): LDProtoBodyKind {
    // This when has no else branch and must stay exhaustive, so adding a case to the protobuf
    // BodyCase enum breaks compilation until it is mapped here.
    return when (this) {
        IMMessage.BodyCase.LOGIN_REQUEST -> LDProtoBodyKind.LOGIN_REQUEST
        IMMessage.BodyCase.LOGIN_RESPONSE -> LDProtoBodyKind.LOGIN_RESPONSE
        IMMessage.BodyCase.LOGOUT_REQUEST -> LDProtoBodyKind.LOGOUT_REQUEST
        IMMessage.BodyCase.LOGOUT_RESPONSE -> LDProtoBodyKind.LOGOUT_RESPONSE
        IMMessage.BodyCase.ANONYMOUS_SESSION_REQUEST -> LDProtoBodyKind.ANONYMOUS_SESSION_REQUEST
        IMMessage.BodyCase.ANONYMOUS_SESSION_RESPONSE -> LDProtoBodyKind.ANONYMOUS_SESSION_RESPONSE

        IMMessage.BodyCase.MESSAGE_ACK -> LDProtoBodyKind.MESSAGE_ACK
        IMMessage.BodyCase.CHAT_MESSAGE -> LDProtoBodyKind.CHAT_MESSAGE
        IMMessage.BodyCase.HISTORY_MESSAGES -> LDProtoBodyKind.HISTORY_MESSAGES

        IMMessage.BodyCase.CHAT_COMMAND -> LDProtoBodyKind.CHAT_COMMAND
        IMMessage.BodyCase.HISTORY_COMMANDS -> LDProtoBodyKind.HISTORY_COMMANDS
        IMMessage.BodyCase.REVOKE_MESSAGE -> LDProtoBodyKind.REVOKE_MESSAGE
        IMMessage.BodyCase.READ_STATE -> LDProtoBodyKind.READ_STATE
        IMMessage.BodyCase.DELIVERY_STATE -> LDProtoBodyKind.DELIVERY_STATE
        IMMessage.BodyCase.USER_ONLINE_STATUS -> LDProtoBodyKind.USER_ONLINE_STATUS

        IMMessage.BodyCase.NOTIFICATION -> LDProtoBodyKind.NOTIFICATION
        IMMessage.BodyCase.HISTORY_NOTIFICATIONS -> LDProtoBodyKind.HISTORY_NOTIFICATIONS

        IMMessage.BodyCase.HEARTBEAT -> LDProtoBodyKind.HEARTBEAT
        // A message with no body set maps to its own kind, not UNKNOWN.
        IMMessage.BodyCase.BODY_NOT_SET -> LDProtoBodyKind.BODY_NOT_SET
    }
}
