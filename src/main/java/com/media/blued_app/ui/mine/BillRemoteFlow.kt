package com.media.blued_app.ui.mine

import com.media.blued_app.entity.BillLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Turns the raw response bodies of [flow] into decrypted bill lists. */
class BillRemoteFlow(private val flow: Flow<okhttp3.ResponseBody?>): Flow<MutableList<BillLog>> {
  /**
   * Each collect wraps the collector, so every body reaches downstream as a decrypted bill list.
   */
  override suspend fun collect(collector: FlowCollector<MutableList<BillLog>>): Unit = flow.collect(BillRemoteCollector(collector))
}
