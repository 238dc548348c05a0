/*
 * Wraps a SendMediaProgressListener so that it only sees progress inside a valid range. The upper
 * bound is the second argument when it is positive, otherwise limit.
 */
package com.talrorel.core.impl.transfer.upload;

import com.talrorel.core.impl.transfer.SendMediaProgressListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

/** Clamps the reported progress into [0, total] and forwards it together with the fixed tag. */
public final class RangeClampAction implements Function2 {
    public final long limit;
    public final SendMediaProgressListener target;
    public final long tag;

    public RangeClampAction(long limit, SendMediaProgressListener target, long tag) {
        this.limit = limit;
        this.target = target;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object fixture, Object subject) {
        long fa = ((Long) fixture).longValue();
        Long b = (Long) subject;
        if (b.longValue() <= 0) {
            b = (Long) null;
        }
        // Example: limit 1000 and a call (1200, -1) forward 1000; a call (-5, 400) forwards 0.
        long clamped = RangesKt.coerceIn(fa, 0L, b == null ? this.limit : b.longValue());
        target.invoke(Long.valueOf(clamped), Long.valueOf(this.tag));
        return Unit.INSTANCE;
    }
}
