package com.smart.adapter.interf

import com.smart.adapter.SmartViewPager2Adapter

/** Told when the pager comes within SmartInfo.preloadDistance pages of the end of its items. */
interface OnLoadMoreListener {

    fun onLoadMore(smartAdapter: SmartViewPager2Adapter<*>)
}
