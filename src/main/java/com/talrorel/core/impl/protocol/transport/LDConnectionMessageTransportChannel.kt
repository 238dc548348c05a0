/*
 * Sends outbound message bytes over the long-lived WebSocket connection. It reports progress 20
 * before the attempt and 100 only after the connection manager accepts the bytes.
 */
package com.talrorel.core.impl.protocol.transport

import com.talrorel.core.common.error.LDSdkError
import com.talrorel.core.impl.protocol.connection.LDWsLongConnectionManager
import com.talrorel.core.impl.protocol.model.LDMessageDispatchResult
import com.talrorel.core.impl.utils.log.createSdkException

/**
 * 长连接发送传输层。
 */
object LDConnectionMessageTransportChannel : LDMessageTransportChannel {
    override fun dispatch(
        bytes: ByteArray,
        onProgress: (Int) -> Unit,
    ): LDMessageDispatchResult {
        onProgress(20)
        // This check runs before sending, so with no connection the call fails fast and progress
        // stays at 20.
        if (!LDWsLongConnectionManager.isConnected()) {
            throw createSdkException(
                error = LDSdkError.CONNECTION_UNAVAILABLE,
                tag = "ConnTransport",
            )
        }
        val accepted = LDWsLongConnectionManager.sendBytes(bytes)
        // A rejected send raises the same error and tag as a missing connection.
        if (!accepted) {
            throw createSdkException(
                error = LDSdkError.CONNECTION_UNAVAILABLE,
                tag = "ConnTransport",
            )
        }
        onProgress(100)
        return LDMessageDispatchResult()
    }
}
