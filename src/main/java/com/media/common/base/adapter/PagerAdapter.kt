/*
 * ViewPager2 adapter over a fixed fragment list. The secondary constructors choose the manager and
 * lifecycle: either the activity's support manager, or a parent fragment's child manager so the
 * pages nest under that fragment.
 */
package com.media.common.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class PagerAdapter(
    val fragments: List<Fragment>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    constructor(
        fragments: List<Fragment>,
        activity: FragmentActivity
    ) : this(fragments, activity.supportFragmentManager, activity.lifecycle)

    constructor(
        fragments: List<Fragment>,
        fragment: Fragment
    ) : this(fragments, fragment.childFragmentManager, fragment.lifecycle)

    /**
     * This returns the stored instance, so each position maps to one fragment object. pos must be
     * in 0 until size.
     */
    override fun createFragment(pos: Int): Fragment {
        return fragments[pos]
    }

    override fun getItemCount() = fragments.size

}
