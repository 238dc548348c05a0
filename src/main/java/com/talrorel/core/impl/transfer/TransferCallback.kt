/*
 * Acts as a single callback whose work is picked by kind. Kind 0 turns an Int percent into a
 * Compressing snapshot for a SendMedia request. Other kinds append ByteBuffer chunks to a
 * FileChannel and keep the byte count in a LongRef that carries over between calls.
 */
package com.talrorel.core.impl.transfer

import java.io.Serializable
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import kotlin.jvm.internal.Ref

// kind 0: reports compression progress; otherwise: writes a buffer to the channel, never past `total` bytes.
class TransferCallback(
    private val total: Long,
    private val extra: Serializable,
    private val context: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val percent = value as Int
                val taskType = LDTransferTaskType.SendMedia
                val state = LDTransferTaskState.SendMedia.Compressing
                // Clamps first, then scales: 150 gives 1.0f and 42 gives 0.42f.
                val progress = percent.coerceIn(0, 100) / 100f
                val taskId = extra as String
                val request = context as LDSendMediaTaskRequest
                LDTransferManager.publishSnapshot(
                    total,
                    LDTransferTaskSnapshot(
                        taskId = taskId,
                        taskType = taskType,
                        state = state,
                        progress = progress,
                        conversationId = request.conversationId,
                        messageId = request.messageId,
                        mimeType = request.mimeType,
                    ),
                )
            }
            else -> {
                val buffer = value as ByteBuffer
                val download = extra as Ref.LongRef
                // For example, with total 100, a counter at 90 and a 25-byte chunk, remaining is
                // 10, which is below 25, so only 10 bytes are written.
                val remaining = total - download.element
                val incomingRemaining = buffer.remaining().toLong()
                val outputChannel = context as FileChannel
                if (remaining < incomingRemaining) {
                    val originalLimit = buffer.limit()
                    // toInt is safe here because remaining is below an Int buffer count.
                    buffer.limit(buffer.position() + remaining.toInt())
                    // FileChannel.write may write only part of the buffer, which is why it runs in
                    // a loop.
                    while (buffer.hasRemaining()) {
                        outputChannel.write(buffer)
                    }
                    // Restoring the limit leaves the bytes that were not taken, 15 in the example,
                    // still remaining in the buffer.
                    buffer.limit(originalLimit)
                    download.element += remaining
                } else {
                    var written = 0L
                    while (buffer.hasRemaining()) {
                        written += outputChannel.write(buffer)
                    }
                    download.element += written
                }
            }
        }
    }
}
