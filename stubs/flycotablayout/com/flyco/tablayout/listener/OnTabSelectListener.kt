// Stand-in for FlycoTabLayout's tab listener (the fork the app was built with, which binds ViewPager2, is not
// served by any registry here): only the members the app calls.
package com.flyco.tablayout.listener

interface OnTabSelectListener {
    fun onTabSelect(position: Int)

    fun onTabReselect(position: Int) {
    }
}
