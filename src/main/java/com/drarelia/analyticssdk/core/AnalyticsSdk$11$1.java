package com.drarelia.analyticssdk.core;

import android.view.Choreographer;

class AnalyticsSdk$11$1
implements Choreographer.FrameCallback {
    public final AnalyticsSdk$11 outer;

    public AnalyticsSdk$11$1(AnalyticsSdk$11 outer) {
        this.outer = outer;
    }

    /**
     * The frame time is not used; the task needs only the next frame, and a posted callback fires
     * once.
     */
    @Override
    public final void doFrame(long n) {
        this.outer.val$a.run();
    }
}
