/*
 * Frame callback that ignores the frame time and runs the task of the NextFrameRunnable that
 * posted it.
 */
package com.drarelia.analyticssdk.core;

import android.view.Choreographer;

class NextFrameCallback
implements Choreographer.FrameCallback {
    public final NextFrameRunnable outer;

    public NextFrameCallback(NextFrameRunnable outer) {
        this.outer = outer;
    }

    @Override
    public final void doFrame(long n) {
        this.outer.task.run();
    }
}
