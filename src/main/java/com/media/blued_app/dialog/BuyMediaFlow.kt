/*
 * Collecting this flow collects the source once and passes every value through a new
 * BuyMediaCollector.
 */
package com.media.blued_app.dialog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 包装上游 Flow，将每个响应体解密转换后交给下游。
 */
class BuyMediaFlow(private val source: Flow<Any>) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(BuyMediaCollector(collector))
    }
}
