/*
 * Links each newly attached child fragment to the dialog navigator: restored tags get its
 * lifecycle observer, and every attached tag leaves transitioningFragments.
 */
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

class DialogFragmentAttachListener(
    val navigator: DialogFragmentNavigator
) : FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, childFragment: Fragment) {
        val dismissingTags = navigator.restoredTagsAwaitingAttach
        // Adds the observer only when the tag was still pending, since remove then returns true.
        if (dismissingTags.remove(childFragment.tag)) {
            childFragment.lifecycle.addObserver(navigator.observer)
        }

        val dialogsByTag = navigator.transitioningFragments
        dialogsByTag.remove(childFragment.tag)
    }
}
