/*
 * Deferred step of an AnalyticsSdk$1 task that passes the task's captured val$c to
 * registerObservers on the SDK instance, guarded by the task's initialization generation.
 */
package com.drarelia.analyticssdk.core;

import java.util.Objects;

class AnalyticsSdk$1$1
implements Runnable {
    public final AnalyticsSdk$1 outer;

    public AnalyticsSdk$1$1(AnalyticsSdk$1 outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        AnalyticsSdk$1 task = this.outer;
        // Skip when a newer initialization has started meanwhile
        if (task.val$a != task.this$0.initGeneration) return;
        task.this$0.registerObservers(task.val$c);
        String firstText = this.outer.val$d;
        String secondText = this.outer.val$e;
        Objects.toString(this.outer.val$c);
    }
}
