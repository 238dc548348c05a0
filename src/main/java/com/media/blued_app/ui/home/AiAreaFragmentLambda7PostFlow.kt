/*
 * Turns a flow of response bodies into an AiHomeBean flow: nothing is read until collect runs, and
 * each body is decoded before downstream sees it.
 */
package com.media.blued_app.ui.home

import com.media.blued_app.entity.AiHomeBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class AiAreaFragmentLambda7PostFlow(@PublishedApi internal val flow: Flow<ResponseBody>): Flow<AiHomeBean>  {
    public override suspend fun collect(collector: FlowCollector<AiHomeBean>): Unit {
    this.flow.collect( AiAreaFragmentLambda7Collector(collector))
}
}
