/*
 * Any kind other than 0, 1 or 2 falls to the last branch, so the target must match the type that
 * each branch casts to, or the cast throws.
 */
package androidx.activity

import androidx.fragment.app.FragmentActivity

// Runs one of several small callbacks, chosen by [kind], against [target].
class d_2(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val executor = target as ComponentActivity.ReportFullyDrawnExecutorApi16Impl
                val runnable = executor.b
                if (runnable != null) {
                    runnable.run()
                    // Clearing the field after running means a second run of kind 0 finds null and
                    // skips the call.
                    executor.b = null
                }
            }
            1 -> {
                val activity = target as FragmentActivity
                activity.invalidateMenu()
            }
            2 -> {
                val dialog = target as ComponentDialog
                ComponentDialog.a(dialog)
            }
            else -> {
                val reporter = target as FullyDrawnReporter
                // The reporter's fields e, d, f and b are read and written here only while holding
                // its lock object c.
                synchronized(reporter.c) {
                    reporter.e = false
                    // The callbacks fire only when d is zero and f is false; otherwise nothing is
                    // invoked, but e has still been reset to false.
                    if (reporter.d == 0 && !reporter.f) {
                        reporter.b.invoke()
                        reporter.a()
                    }
                }
            }
        }
    }
}
