package com.smart.adapter.interf

/** An item of a SmartViewPager2Adapter: its fragment type picks the page fragment it is shown on. */
abstract class SmartFragmentTypeExEntity {

    /** The kind of page this item is shown on. */
    abstract fun getFragmentType(): Int
}
