package com.smart.adapter.interf

/** A page fragment of a SmartViewPager2Adapter; it is handed its item before it is shown. */
interface SmartFragmentImpl<T : SmartFragmentTypeExEntity> {

    fun bindEntity(entity: T)
}
