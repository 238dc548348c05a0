/*
 * Reports to the navigator state that a back stack entry's transition is complete when its
 * fragment resumes or is destroyed.
 */
package androidx.navigation.fragment

import android.util.Log
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry

class FragmentEntryLifecycleObserver(
    val navigator: FragmentNavigator,
    val entry: NavBackStackEntry
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Resume counts only while the entry is still on the back stack; a popped entry completes
        // at ON_DESTROY instead.
        if (event == Lifecycle.Event.ON_RESUME && navigator.state.backStack.value.contains(entry)) {
            if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                entry.toString()
                source.toString()
            }
            navigator.state.markTransitionComplete(entry)
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                entry.toString()
                source.toString()
            }
            // There is no back stack check here, so a popped entry still completes once its
            // fragment is gone.
            navigator.state.markTransitionComplete(entry)
        }
    }
}
