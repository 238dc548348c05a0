package com.talrorel.core.impl.transfer

/**
 * Compression progress of a media send (0 to 100). Each call publishes a Compressing snapshot
 * under taskToken, with progress scaled from startPercent to 100 as a fraction.
 */
internal class MediaPrepareProgressListener(
    private val taskToken: Long,
    private val taskId: String,
    private val request: LDSendMediaTaskRequest,
    private val startPercent: Int,
) : (Float) -> Unit {
    override fun invoke(progress: Float) {
        val percent = startPercent + progress.coerceIn(0f, 100f) * (100 - startPercent) / 100f
        LDTransferManager.publishSnapshot(
            taskToken,
            LDTransferTaskSnapshot(
                taskId = taskId,
                taskType = LDTransferTaskType.SendMedia,
                state = LDTransferTaskState.SendMedia.Compressing,
                progress = percent / 100f,
                conversationId = request.conversationId,
                messageId = request.messageId,
            ),
        )
    }
}
