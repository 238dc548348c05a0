/*
 * Turns download progress callbacks, given as transferred and total bytes, into a Downloading
 * snapshot for one task and publishes it under the task token.
 */
package com.talrorel.core.impl.transfer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public final class DownloadProgressListener implements Function2<Long, Long, Unit> {

    public final long taskToken;

    public final LDDownloadTaskRequest request;

    public final String taskId;

    public DownloadProgressListener(long taskToken, LDDownloadTaskRequest request, String taskId) {
        this.taskToken = taskToken;
        this.request = request;
        this.taskId = taskId;
    }

    @Override
    public final Unit invoke(Long obj, Long obj2) {
        long transferred = ((Long) obj).longValue();
        long total = ((Long) obj2).longValue();
        // Progress is transferred divided by total in float, capped at 1.0, and 0 when total is
        // not positive. For example, 512 of 2048 gives 0.25, 3000 of 2000 gives 1.0, and any count
        // over a total of 0 gives 0.
        float progress = total > 0 ? RangesKt.coerceAtMost((float) transferred / total, 1.0f) : 0.0f;
        long token = this.taskToken;
        // A new snapshot is built on each call. Total goes in only when positive and is null
        // otherwise; transferred always goes in.
        LDTransferTaskSnapshot snapshot = new LDTransferTaskSnapshot(this.taskId, LDTransferTaskType.DownloadFile, LDTransferTaskState.Download.Downloading.INSTANCE, progress, this.request.getConversationId(), this.request.getMessageId(), null, null, this.request.getUrl(), null, null, null, null, null, null, total > 0 ? Long.valueOf(total) : null, Long.valueOf(transferred), null, null);
        LDTransferManager.publishSnapshot(token, snapshot);
        return Unit.INSTANCE;
    }
}
