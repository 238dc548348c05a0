/*
 * Flushes the send retry queue whenever the app lifecycle state reports foreground.
 */
package com.talrorel.core.impl.protocol.send

import com.talrorel.core.impl.bootstrap.LDSdkAppLifecycleState

/** 生命周期监听。 */
private val onLifecycleListener: suspend (LDSdkAppLifecycleState) -> Unit = { state ->
    if (state.isForeground) {
        LDMessageSendManager.flushRetryQueue()
    }
}
