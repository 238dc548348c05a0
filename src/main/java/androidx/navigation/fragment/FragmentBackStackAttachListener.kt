/*
 * Connects a freshly attached fragment to the navigation back stack entry whose id equals its tag,
 * wiring the view lifecycle, the fragment lifecycle and the entry itself to the navigator.
 */
package androidx.navigation.fragment

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.navigation.NavigatorState

class FragmentBackStackAttachListener(
    val navigatorState: NavigatorState,
    val navigator: FragmentNavigator
) : FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        val backStack = navigatorState.backStack.value
        // findLast picks the topmost entry when several share the tag; no match leaves the
        // fragment unwired.
        val entry = backStack.findLast { it.id == fragment.tag }
        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            fragment.toString()
            entry.toString()
            navigator.fragmentManager.toString()
        }
        if (entry != null) {
            // Observing with the fragment as owner stops these callbacks once that fragment is
            // destroyed.
            fragment.viewLifecycleOwnerLiveData.observe(
                fragment,
                `FragmentNavigator$sam$androidx_lifecycle_Observer$0`(
                    `FragmentNavigator$attachObservers$1`(navigator, fragment, entry)
                )
            )
            fragment.lifecycle.addObserver(navigator.fragmentObserver)
            FragmentNavigator.attachEntryToFragment(entry, navigatorState, fragment)
        }
    }
}
