/*
 * Turns the progress callback of one asset into progress for a transfer of several assets. Each
 * call clamps the bytes sent into the asset's size, adds baseOffset and reports the result against
 * the fixed overall total.
 */
package com.talrorel.core.impl.transfer.upload;

import com.talrorel.core.impl.transfer.LDMediaDerivedAsset;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

/** Shifts the progress of one asset by the bytes already sent before it. */
public final class ChunkOffsetAction implements Function2 {
    public final Function2 callback;
    public final long total;
    public final LDMediaDerivedAsset asset;
    public final long baseOffset;

    public ChunkOffsetAction(LDMediaDerivedAsset asset, Function2 cb, long off, long total2) {
        this.asset = asset;
        this.callback = cb;
        this.baseOffset = off;
        this.total = total2;
    }

    @Override
    public final Object invoke(Object fixture, Object subject) {
        long fa = ((Long) fixture).longValue();
        long fb = ((Long) subject).longValue();
        // A non-positive size from the caller falls back to the asset file's length on disk.
        if (fb <= 0) {
            fb = this.asset.getFile().length();
        }
        // Example: baseOffset 1000 and a 500-byte file reported as (700, 0): 700 clamps to 500,
        // and the callback gets 1500 with total.
        long cl = RangesKt.coerceIn(fa, 0L, fb);
        callback.invoke(Long.valueOf(cl + baseOffset), Long.valueOf(total));
        return Unit.INSTANCE;
    }
}
