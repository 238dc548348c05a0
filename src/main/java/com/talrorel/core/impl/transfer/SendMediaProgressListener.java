/*
 * Turns upload progress for one media send into an Uploading snapshot for the task and publishes
 * it under the task token on each call. The snapshot carries the bundle's primary file path and
 * MIME type, the given thumbnail path, the bundle's width and height, and the primary's compressed
 * flag.
 */
package com.talrorel.core.impl.transfer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public final class SendMediaProgressListener implements Function2<Long, Long, Unit> {

    public final long taskToken;

    public final LDSendMediaTaskRequest request;

    public final LDPreparedMediaBundle bundle;

    public final String taskId;

    public final String thumbnailPath;

    public SendMediaProgressListener(long taskToken, LDSendMediaTaskRequest request, LDPreparedMediaBundle bundle, String taskId, String thumbnailPath) {
        this.taskToken = taskToken;
        this.request = request;
        this.bundle = bundle;
        this.taskId = taskId;
        this.thumbnailPath = thumbnailPath;
    }

    @Override
    public final Unit invoke(Long obj, Long obj2) {
        long transferred = ((Long) obj).longValue();
        long total = ((Long) obj2).longValue();
        // Progress is transferred over total, capped at 1.0, and 0 when total is not positive; for
        // example, 300 of 1200 gives 0.25.
        float progress = total > 0 ? RangesKt.coerceAtMost((float) transferred / total, 1.0f) : 0.0f;
        long token = this.taskToken;
        // Total is passed only when positive and is null otherwise.
        LDTransferTaskSnapshot snapshot = new LDTransferTaskSnapshot(this.taskId, LDTransferTaskType.SendMedia, LDTransferTaskState.SendMedia.Uploading.INSTANCE, progress, this.request.getConversationId(), this.request.getMessageId(), this.bundle.getPrimary().getFile().getAbsolutePath(), this.thumbnailPath, null, null, null, null, this.bundle.getPrimary().getMimeType(), this.bundle.getWidth(), this.bundle.getHeight(), total > 0 ? Long.valueOf(total) : null, Long.valueOf(transferred), this.bundle.getPrimary().getCompressed(), null);
        LDTransferManager.publishSnapshot(token, snapshot);
        return Unit.INSTANCE;
    }
}
