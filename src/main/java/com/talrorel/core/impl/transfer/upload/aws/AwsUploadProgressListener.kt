/*
 * Turns AWS SDK progress events into running-total callbacks by adding each positive byte delta to
 * a counter owned by the caller.
 */
package com.talrorel.core.impl.transfer.upload.aws

import com.amazonaws.event.ProgressEvent
import com.amazonaws.event.ProgressListener
import kotlin.jvm.internal.Ref

internal class AwsUploadProgressListener(
    private val transferredBytes: Ref.LongRef,
    private val onProgress: (transferredBytes: Long, totalBytes: Long) -> Unit,
    private val totalBytes: Long,
) : ProgressListener {
    override fun progressChanged(progressEvent: ProgressEvent) {
        val delta = progressEvent.bytesTransferred.coerceAtLeast(0L)
        if (delta <= 0L) return
        transferredBytes.element += delta
        // The total is capped at totalBytes, so an overcount never reports more than the file
        // size.
        onProgress(transferredBytes.element.coerceAtMost(totalBytes), totalBytes)
    }
}
