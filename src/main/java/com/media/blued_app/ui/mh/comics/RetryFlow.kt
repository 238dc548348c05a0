/*
 * Wraps a source flow so that collecting it yields VideoDetail values, each converted by a
 * RetryCollector around the caller's collector.
 */
package com.media.blued_app.ui.mh.comics

import com.media.blued_app.entity.VideoDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// 支持输入类型 Flow<T>
// 输出类型 Flow<VideoDetail>
class RetryFlow<T>(
    private val source: Flow<T>
) : Flow<VideoDetail> {
    override suspend fun collect(collector: FlowCollector<VideoDetail>) {
        source.collect(RetryCollector(collector))
    }
}
