/*
 * Turns upload progress for one file send into an Uploading snapshot that carries the asset's
 * absolute path and MIME type, and publishes it under the task token on each call.
 */
package com.talrorel.core.impl.transfer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public final class SendFileProgressListener implements Function2<Long, Long, Unit> {

    public final long taskToken;

    public final LDSendFileTaskRequest request;

    public final LDPreparedAsset asset;

    public final String taskId;

    public SendFileProgressListener(long taskToken, LDSendFileTaskRequest request, LDPreparedAsset asset, String taskId) {
        this.taskToken = taskToken;
        this.request = request;
        this.asset = asset;
        this.taskId = taskId;
    }

    @Override
    public final Unit invoke(Long obj, Long obj2) {
        long transferred = ((Long) obj).longValue();
        long total = ((Long) obj2).longValue();
        // The ratio is transferred over total, capped at 1.0, and 0 for a total of zero or less;
        // for example, 750 of 1000 gives 0.75.
        float progress = total > 0 ? RangesKt.coerceAtMost((float) transferred / total, 1.0f) : 0.0f;
        long token = this.taskToken;
        // Total is passed only when positive. The flag slot after transferred is always
        // Boolean.FALSE here, where media sends pass the compressed flag.
        LDTransferTaskSnapshot snapshot = new LDTransferTaskSnapshot(this.taskId, LDTransferTaskType.SendFile, LDTransferTaskState.SendFile.Uploading.INSTANCE, progress, this.request.getConversationId(), this.request.getMessageId(), this.asset.getFile().getAbsolutePath(), null, null, null, null, null, this.asset.getMimeType(), null, null, total > 0 ? Long.valueOf(total) : null, Long.valueOf(transferred), Boolean.FALSE, null);
        LDTransferManager.publishSnapshot(token, snapshot);
        return Unit.INSTANCE;
    }
}
