/*
 * Pairs a parsed IMMessage with its body kind and exposes the header message id only when it is
 * not blank.
 */
package com.talrorel.core.impl.protocol.model

import com.altavio.solutions.model.netty.v2.protobuf.IMProtocol.IMMessage

data class LDProtoEnvelope(
    val message: IMMessage,
    val bodyKind: LDProtoBodyKind,
) {
    fun nonBlankMessageId(): String? = message.header.messageId.takeIf { it.isNotBlank() }
}
