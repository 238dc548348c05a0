/*
 * Updates one of two shared byte counters and reports their sum to a listener. Each call clamps
 * the first argument into the range from 0 to the second argument, or to upperBound when that is
 * not positive, and stores it in primary. It then passes primary plus secondary to the listener,
 * with threshold as the second argument.
 */
package com.talrorel.core.impl.transfer.upload;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public final class ProgressSyncAction implements Function2 {
    public final int branch;
    public final long upperBound;
    public final AtomicLong primary;
    public final Function2 listener;
    public final AtomicLong secondary;
    public final long threshold;

    public ProgressSyncAction(long upper, AtomicLong cur, Function2 lst, AtomicLong remote, long thresh, int idx) {
        this.branch = idx;
        this.upperBound = upper;
        this.primary = cur;
        this.listener = lst;
        this.secondary = remote;
        this.threshold = thresh;
    }

    @Override
    public final Object invoke(Object fixture, Object subject) {
        int idx = this.branch;
        long fa = ((Long) fixture).longValue();
        Long b = (Long) subject;
        if (b.longValue() <= 0) {
            b = (Long) null;
        }
        // Example: upperBound 800 and a call (900, 0) store 800; with secondary at 300 the
        // listener gets 1100 and threshold.
        long clamped = RangesKt.coerceIn(fa, 0L, b == null ? this.upperBound : b.longValue());
        AtomicLong cur = this.primary;
        // Uses set, not add: each call replaces this counter with the latest clamped position.
        cur.set(clamped);
        // branch 0 reports the other counter first, any other branch reports this one first
        if (idx != 0) {
            reportProgress(this.listener, cur, this.secondary, this.threshold);
        } else {
            reportProgress(this.listener, this.secondary, cur, this.threshold);
        }
        return Unit.INSTANCE;
    }

    // Reports the two counters' sum against the total, as the media upload block does.
    private static void reportProgress(Function2 listener, AtomicLong first, AtomicLong second, long total) {
        listener.invoke(Long.valueOf(first.get() + second.get()), Long.valueOf(total));
    }
}
