/*
 * Flushes the send retry queue when the connection reaches CONNECTED; other states are ignored.
 */
package com.talrorel.core.impl.protocol.send

import com.talrorel.core.impl.protocol.connection.LDConnectionState

/** 连接状态监听。 */
private val onConnectionStateListener: suspend (LDConnectionState) -> Unit = { state ->
    if (state == LDConnectionState.CONNECTED) {
        LDMessageSendManager.flushRetryQueue()
    }
}
