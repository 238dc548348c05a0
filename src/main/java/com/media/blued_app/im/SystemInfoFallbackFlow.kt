/*
 * Typed system/info flow: each collect wraps the downstream collector in
 * SystemInfoFallbackCollector, so decoding runs only while collected.
 */
package com.media.blued_app.im

import com.media.blued_app.entity.SystemInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

internal class SystemInfoFallbackFlow(private val flow: Flow<ResponseBody>) : Flow<SystemInfo> {
    override suspend fun collect(collector: FlowCollector<SystemInfo>) =
        flow.collect(SystemInfoFallbackCollector(collector))
}
