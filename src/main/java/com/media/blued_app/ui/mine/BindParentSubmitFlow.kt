package com.media.blued_app.ui.mine

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Turns the raw response bodies of [source] into decrypted values. */
class BindParentSubmitFlow(private val source: Flow<okhttp3.ResponseBody?>): Flow<Any> {
  /**
   * Each collect wraps the collector, so every body is decrypted before it reaches downstream.
   */
  override suspend fun collect(collector: FlowCollector<Any>): Unit = source.collect(BindParentSubmitCollector(collector))
}
