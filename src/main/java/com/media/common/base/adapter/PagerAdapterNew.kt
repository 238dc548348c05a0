/*
 * ViewPager adapter over a fixed fragment list, managed by the activity's support fragment manager
 * and saving state for pages that leave range.
 */
package com.media.common.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentStatePagerAdapter

class PagerAdapterNew(
    val fragments: List<Fragment>,
    activity: FragmentActivity
) : FragmentStatePagerAdapter(activity.supportFragmentManager)
 {
     override fun getCount(): Int = fragments.size

     override fun getItem(position: Int): Fragment = fragments[position]
}
