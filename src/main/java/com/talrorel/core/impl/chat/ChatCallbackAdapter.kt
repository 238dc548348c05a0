/*
 * Adapts one callback shape to three value types, chosen by the integer code given at
 * construction. Code 0 turns internal send events into public send events and passes them on. Code
 * 1 does the same for transfer snapshots. Any other code treats the value as an error and asks the
 * delegate for a copy of it. The first two cases return Unit whatever the delegate returns, while
 * the error case returns the accepted copy or null.
 */
package com.talrorel.core.impl.chat

import com.talrorel.core.common.message.send.LDMessageSendEvent as SdkMessageSendEvent
import com.talrorel.core.impl.media.LDMediaDomainUrlResolver
import com.talrorel.core.impl.media.LDMediaUrlScene
import com.talrorel.core.impl.media.LDMediaUrlType
import com.talrorel.core.impl.protocol.send.LDMessageSendEvent
import com.talrorel.core.impl.transfer.LDTransferTaskSnapshot
import com.talrorel.core.impl.transfer.toModelSnapshot

/**
 * 按 [kind] 选择回调逻辑的合并函数对象，结果均交给 [delegate] 处理。
 */
class ChatCallbackAdapter(
    val delegate: (Any?) -> Any?,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // 内部发送事件转换为对外事件
                val event = value as LDMessageSendEvent
                // Each internal subtype maps to the public subtype of the same name with the same
                // task and message ids, and a null task id on a cancelled event becomes an empty
                // string.
                val converted = when (event) {
                    is LDMessageSendEvent.Queued -> SdkMessageSendEvent.Queued(event.taskId, event.messageId)
                    is LDMessageSendEvent.Preparing -> SdkMessageSendEvent.Preparing(event.taskId, event.messageId)
                    is LDMessageSendEvent.Compressing ->
                        SdkMessageSendEvent.Compressing(event.taskId, event.messageId, event.progress)
                    is LDMessageSendEvent.Uploading ->
                        SdkMessageSendEvent.Uploading(event.taskId, event.messageId, event.progress)
                    is LDMessageSendEvent.Dispatching ->
                        SdkMessageSendEvent.Dispatching(event.taskId, event.messageId, event.progress)
                    is LDMessageSendEvent.Success -> {
                        // Only the success event carries URLs; each goes through the domain
                        // resolver with type Unknown, the remote URL in the Main scene and the
                        // thumbnail in the Thumb scene.
                        val remoteUrl = LDMediaDomainUrlResolver.resolveUrl(
                            event.remoteUrl,
                            LDMediaUrlType.Unknown,
                            LDMediaUrlScene.Main,
                        )
                        val thumbUrl = LDMediaDomainUrlResolver.resolveUrl(
                            event.thumbUrl,
                            LDMediaUrlType.Unknown,
                            LDMediaUrlScene.Thumb,
                        )
                        // The internal event has no preview URL, so the resolver is called with
                        // null in the Thumb scene.
                        val previewUrl = LDMediaDomainUrlResolver.resolveUrl(
                            null,
                            LDMediaUrlType.Unknown,
                            LDMediaUrlScene.Thumb,
                        )
                        SdkMessageSendEvent.Success(
                            event.taskId,
                            event.messageId,
                            remoteUrl,
                            thumbUrl,
                            previewUrl,
                            event.width,
                            event.height,
                        )
                    }
                    is LDMessageSendEvent.Failed ->
                        SdkMessageSendEvent.Failed(event.taskId, event.messageId, event.failure)
                    is LDMessageSendEvent.Cancelled -> SdkMessageSendEvent.Cancelled(event.taskId.orEmpty(), event.messageId)
                }
                delegate(converted)
                // Unit is returned instead of the delegate's result, so callers get nothing back
                // from the wrapped function.
                Unit
            }
            1 -> {
                // 内部传输快照转换为对外快照，无法转换时忽略
                val snapshot = value as LDTransferTaskSnapshot
                val converted = snapshot.toModelSnapshot()
                // A snapshot that converts to null is dropped without calling the delegate.
                if (converted != null) {
                    delegate(converted)
                }
                Unit
            }
            else -> {
                // 生成异常副本，仅在消息与原异常一致时采用
                val error = value as Throwable
                // Any exception from the delegate, or from casting its result to Throwable, ends
                // as null.
                runCatching {
                    val copy = delegate(error) as Throwable
                    // A copy is kept when its message equals the original's or equals the
                    // original's toString(); for an IOException "timeout", a copy saying "timeout"
                    // or "java.io.IOException: timeout" is kept, and anything else gives null.
                    if (error.message != copy.message && copy.message != error.toString()) null else copy
                }.getOrNull()
            }
        }
    }
}
