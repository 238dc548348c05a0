/*
 * Flushes the send retry queue whenever activity turns true.
 */
package com.talrorel.core.impl.protocol.send

/** 激活状态监听。 */
private val onActiveListener: suspend (Boolean) -> Unit = { isActive ->
    if (isActive) {
        LDMessageSendManager.flushRetryQueue()
    }
}
