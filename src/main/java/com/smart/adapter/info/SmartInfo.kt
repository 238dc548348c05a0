package com.smart.adapter.info

import androidx.fragment.app.Fragment

/** The settings of a SmartViewPager2Adapter, filled in through its Builder. */
class SmartInfo {

    /** Pages turn up and down instead of sideways. */
    var vertical = false

    /** More items are asked for once the current page is this close to the last one. */
    var preloadDistance = 3

    /** Pages kept alive on each side of the current one; 0 leaves the pager's default. */
    var offscreenPageLimit = 0

    /** The page fragment class of each fragment type. */
    val fragments = HashMap<Int, Class<out Fragment>>()
}
