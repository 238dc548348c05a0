/*
 * Wraps a Kotlin Function0 as a Runnable. Each run invokes the stored action once, synchronously,
 * on whichever thread executes the runnable.
 */
package com.media.blued_app.utils;

import android.os.Handler;

import kotlin.jvm.functions.Function0;

public final class ScheduledAction implements Runnable {
    public final int variant;
    public final Function0 action;

    public ScheduledAction(int i, Function0 function0) {
        this.variant = i;
        this.action = function0;
    }

    @Override
    public final void run() {
        // Both variant values reach the same invoke call, so the number does not change what runs;
        // an exception from the action propagates out of run.
        switch (this.variant) {
            case 0:
                Function0 function0 = this.action;
                Handler handler = CoinUnlockSupport.INSTANCE.getMainHandler();
                function0.invoke();
                return;
            default:
                Function0 function02 = this.action;
                Handler handler2 = CoinUnlockSupport.INSTANCE.getMainHandler();
                function02.invoke();
                return;
        }
    }
}
