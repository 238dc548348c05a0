/*
 * Adapter observer that ignores whole-data changes and passes range changes to the base class.
 */
package com.smart.adapter

import androidx.recyclerview.widget.RecyclerView

class InitSmartViewPagerObserver : RecyclerView.AdapterDataObserver() {

  override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
    super.onItemRangeChanged(positionStart, itemCount)
  }

  override fun onChanged() {}
}
