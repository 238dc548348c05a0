package com.talrorel.core.impl.event

import com.talrorel.core.common.event.LDSdkEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 提供 SDK 对外公开事件总线。
 *
 * 职责：
 * - 为 SDK 运行期间的对外事件发布点提供稳定订阅入口。
 * - 公开事件流采用多订阅 fan-out，同一事件可同时被多个监听者消费。
 */
internal object LDSdkEventBus {

    /**
     * 采用共享流：多个订阅者都会收到同一条事件，而不是像 StateFlow 一样只保留最新值。
     *
     * `replay=0` 表示订阅者只接收订阅之后的新事件。
     * `extraBufferCapacity=5` 在订阅者消费跟不上时提供额外缓冲。
     */
    internal val events = MutableSharedFlow<LDSdkEvent>(
        replay = 0,
        extraBufferCapacity = 5,
    )

    /**
     * Read-only view: holders can collect but not emit. With replay 0, events emitted while nobody
     * collects are dropped.
     */
    val eventFlow: Flow<LDSdkEvent> = events.asSharedFlow()
}
