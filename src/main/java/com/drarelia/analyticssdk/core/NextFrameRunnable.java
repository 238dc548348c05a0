package com.drarelia.analyticssdk.core;

import android.view.Choreographer;

class NextFrameRunnable
implements Runnable {
    public final Runnable task;

    public NextFrameRunnable(Runnable runnable) {
        this.task = runnable;
    }

    // Runs the task on the next frame, or right away when no frame callback can be posted
    @Override
    public final void run() {
        try {
            // Choreographer.getInstance throws on a thread without a Looper; the catch then runs
            // the task at once so it is never lost.
            Choreographer.getInstance().postFrameCallback(new NextFrameCallback(this));
            return;
        }
        catch (Throwable e) {
            this.task.run();
            return;
        }
    }
}
