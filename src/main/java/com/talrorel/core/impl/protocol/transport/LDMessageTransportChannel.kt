/*
 * Contract for sending outbound message bytes, reporting percentage progress and returning a
 * dispatch result.
 */
package com.talrorel.core.impl.protocol.transport

import com.talrorel.core.impl.protocol.model.LDMessageDispatchResult

/**
 * 上行消息传输通道抽象。
 */
interface LDMessageTransportChannel {
    fun dispatch(
        bytes: ByteArray,
        onProgress: (Int) -> Unit,
    ): LDMessageDispatchResult
}
