package com.talrorel.core.impl.protocol.receive

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 指令 ACK 等待器。
 *
 * 说明：
 * - 维护单次等待的 CommandName + CommandId；
 * - 在指定时间内等待并消费协议侧回调；
 * - 使用 ACK 缓存可消解发送前已收到 ACK 的时序竞争。
 */
object LDAckAwaiter {

    /** ACK 结构标识 -> 等待任务 */
    val pendingAcks = ConcurrentHashMap<String, CompletableDeferred<Unit>>()

    /** ACK 标识（CommandId）-> 收到时间戳 */
    val ackTimestamps = ConcurrentHashMap<String, Long>()

    /** ACK 在内存中的保留时长 */
    private const val ACK_TTL_MS = 30_000L

    /**
     * 等待 ACK 消费。
     *
     * @param timeoutMillis ACK 等待超时阈值
     * @param commandName 目标 ACK 命令名
     * @param commandId 目标 ACK 标识
     */
    suspend fun awaitAck(
        timeoutMillis: Long,
        commandName: String?,
        commandId: String,
    ): Boolean {
        val ackKey = buildStructureKey(commandName, commandId)
        // Timestamps are keyed by commandId alone, so a recent ACK matches regardless of
        // commandName.
        if (isAckRecent(commandId)) {
            return true
        }

        val ackDeferred = CompletableDeferred<Unit>()
        // Registered before the second check so an ACK arriving between the two checks can still
        // complete this waiter.
        pendingAcks[ackKey] = ackDeferred

        return try {
            // 发送前可能已经先收到 ACK，进入等待前先复核一次时间窗口内结果
            if (isAckRecent(commandId)) {
                return true
            }
            val waitResult = withTimeoutOrNull(timeoutMillis) { ackDeferred.await() }
            // A timeout yields null, reported as false.
            waitResult != null
        } finally {
            pendingAcks.remove(ackKey)
        }
    }

    private fun buildStructureKey(commandName: String?, commandId: String): String {
        return "${commandName.orEmpty().trim()}|$commandId"
    }

    private fun isAckRecent(commandId: String): Boolean {
        val now = System.currentTimeMillis()
        val timestamp = ackTimestamps[commandId] ?: return false
        // Entries older than ACK_TTL_MS (30 s) are dropped; the two-argument remove keeps a
        // timestamp refreshed concurrently.
        return if (now - timestamp <= ACK_TTL_MS) {
            true
        } else {
            ackTimestamps.remove(commandId, timestamp)
            false
        }
    }
}
