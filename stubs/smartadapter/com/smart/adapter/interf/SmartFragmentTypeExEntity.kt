/*
 * Stand-in for SmartViewPager2Adapter's SmartFragmentTypeExEntity (com.github.lihangleo2:SmartViewPager2Adapter,
 * which no registry here serves), written from the app's calls: an item of a pager whose page fragment is
 * chosen by the item's fragment type.
 */
package com.smart.adapter.interf

abstract class SmartFragmentTypeExEntity {

    /** The kind of page this item is shown on. */
    abstract fun getFragmentType(): Int
}
