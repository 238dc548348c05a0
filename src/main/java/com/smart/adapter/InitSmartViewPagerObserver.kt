package com.smart.adapter

import androidx.recyclerview.widget.RecyclerView

class InitSmartViewPagerObserver : RecyclerView.AdapterDataObserver() {

  override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
    super.onItemRangeChanged(positionStart, itemCount)
    // Every ranged change notice reaches this throw, while onChanged does nothing.
    throw NullPointerException()
  }

  override fun onChanged() {}
}
