package com.drarelia.analyticssdk.core;

import android.view.Choreographer;

class AnalyticsSdk$11
implements Runnable {
    public final Runnable val$a;

    public AnalyticsSdk$11(Runnable runnable) {
        this.val$a = runnable;
    }

    // Runs the task on the next frame, or right away when no frame callback can be posted
    @Override
    public final void run() {
        try {
            // Choreographer.getInstance throws on a thread without a Looper; the catch then runs
            // the task at once so it is never lost.
            Choreographer.getInstance().postFrameCallback(new AnalyticsSdk$11$1(this));
            return;
        }
        catch (Throwable e) {
            this.val$a.run();
            return;
        }
    }
}
