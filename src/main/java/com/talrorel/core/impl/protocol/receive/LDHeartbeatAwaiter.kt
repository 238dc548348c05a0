package com.talrorel.core.impl.protocol.receive

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 心跳 ACK 等待器。
 *
 * 说明：
 * - 维护心跳探测请求与 ACK 回包的等待关系；
 * - 通过唯一请求流水实现定向唤醒；
 * - 支持超时控制与资源回收。
 */
object LDHeartbeatAwaiter {

    /** 请求流水 -> ACK 等待任务 */
    val pendingProbes = ConcurrentHashMap<Long, CompletableDeferred<Unit>>()

    /** 心跳请求全局递增流水 */
    val probeSequence = AtomicLong(0L)

    /**
     * 等待心跳 ACK。
     *
     * @param timeoutMillis ACK 等待超时阈值
     * @param probe 探测发送回调，返回发送结果
     * @return 是否在超时前收到唯一请求对应的 ACK
     */
    suspend fun awaitProbe(
        timeoutMillis: Long,
        probe: () -> Boolean,
    ): Boolean {
        val probeId = probeSequence.incrementAndGet()
        val ackDeferred = CompletableDeferred<Unit>()
        // Registered before sending so an ACK arriving during probe() finds its waiter.
        pendingProbes[probeId] = ackDeferred

        return try {
            // A probe that throws counts as not sent.
            val probeSent = runCatching { probe() }.getOrDefault(false)
            if (!probeSent) {
                return false
            }
            // Clamped to 1 ms, since a zero or negative timeout would return null at once.
            withTimeoutOrNull(timeoutMillis.coerceAtLeast(1L)) {
                ackDeferred.await()
            } != null
        } finally {
            pendingProbes.remove(probeId)
        }
    }
}
