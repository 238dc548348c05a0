/*
 * ViewPager adapter over a mutable fragment list using the given manager. Created pages stay held
 * by that manager.
 */
package com.media.common.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ViewPagerAdapter(
    fm: FragmentManager,
    val fragments: ArrayList<Fragment>
) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int = fragments.size


    override fun getItem(position: Int): Fragment = fragments[position]
}
