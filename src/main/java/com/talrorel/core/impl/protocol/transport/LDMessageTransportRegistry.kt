/*
 * Holds the globally active transport, starting as the no-op channel; volatile makes swaps visible
 * across threads.
 */
package com.talrorel.core.impl.protocol.transport

/**
 * 当前全局生效的消息传输通道。
 *
 * 默认为空实现传输。
 */
internal object LDMessageTransportRegistry {
    @Volatile
    var channel: LDMessageTransportChannel = LDNoopMessageTransportChannel
}
