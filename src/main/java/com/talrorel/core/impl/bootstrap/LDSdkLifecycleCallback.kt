/*
 * Counts started and resumed activities in the shared counters of LDSdkEnvironmentMonitor and
 * changes LDSdkAppRuntimeState only on transitions. Active is set when the started count goes from
 * 0 to 1 and cleared when it returns to 0, and foreground follows the resumed count the same way.
 * Create, save-state and destroy events are ignored.
 */
package com.talrorel.core.impl.bootstrap

import android.app.Application
import android.os.Bundle

/**
 * 宿主进程级 Activity 生命周期监听器。
 *
 * 只负责维护 `started/resumed activity count` 和对应的运行期状态。
 */
internal class LDSdkLifecycleCallback : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(
        activity: android.app.Activity,
        savedInstanceState: Bundle?,
    ) {
    }

    override fun onActivityStarted(activity: android.app.Activity) {
        val started = LDSdkEnvironmentMonitor.startedActivityCount.incrementAndGet()
        // Only the first started activity sets active, so another activity starting while one is
        // visible leaves the state alone.
        if (started == 1) {
            LDSdkAppRuntimeState.setActive(true)
        }
    }

    override fun onActivityResumed(activity: android.app.Activity) {
        val resumed = LDSdkEnvironmentMonitor.resumedActivityCount.incrementAndGet()
        if (resumed == 1) {
            LDSdkAppRuntimeState.setForeground(true)
        }
    }

    override fun onActivityPaused(activity: android.app.Activity) {
        // The decrement is clamped at zero and written back, so an unmatched pause cannot leave
        // the counter negative. A pause at count 0 reports foreground false again.
        val resumed = LDSdkEnvironmentMonitor.resumedActivityCount.decrementAndGet().coerceAtLeast(0)
        LDSdkEnvironmentMonitor.resumedActivityCount.set(resumed)
        if (resumed == 0) {
            LDSdkAppRuntimeState.setForeground(false)
        }
    }

    override fun onActivityStopped(activity: android.app.Activity) {
        // The same clamping as for resumed keeps this count from staying below zero, and reaching
        // zero marks the app inactive.
        val started = LDSdkEnvironmentMonitor.startedActivityCount.decrementAndGet().coerceAtLeast(0)
        LDSdkEnvironmentMonitor.startedActivityCount.set(started)
        if (started == 0) {
            LDSdkAppRuntimeState.setActive(false)
        }
    }

    override fun onActivitySaveInstanceState(
        activity: android.app.Activity,
        outState: Bundle,
    ) {
    }

    override fun onActivityDestroyed(activity: android.app.Activity) {
    }
}
