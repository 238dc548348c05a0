/*
 * Transport that sends nothing. It reports progress 100 at once and returns an empty result, so
 * dispatch succeeds without a real channel.
 */
package com.talrorel.core.impl.protocol.transport

import com.talrorel.core.impl.protocol.model.LDMessageDispatchResult

/**
 * 空实现传输层。
 */
object LDNoopMessageTransportChannel : LDMessageTransportChannel {
    override fun dispatch(
        bytes: ByteArray,
        onProgress: (Int) -> Unit,
    ): LDMessageDispatchResult {
        onProgress(100)
        return LDMessageDispatchResult()
    }
}
