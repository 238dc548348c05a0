/*
 * Adapts a ResponseBody flow into a flow of decoded values; nothing runs until collect wraps the
 * caller's collector in PostResponseCollector.
 */
package com.media.blued_app.ui.posts.push

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class PostResponseFlow(val source: Flow<ResponseBody>) : Flow<Any> {

  override suspend fun collect(collector: FlowCollector<Any>) {
    source.collect(PostResponseCollector(collector))
  }
}
