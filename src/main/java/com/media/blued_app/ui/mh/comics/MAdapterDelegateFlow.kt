/*
 * Turns any source flow into a Flow<UserInfo>; each collect call collects the source again through
 * MAdapterDelegateCollector.
 */
package com.media.blued_app.ui.mh.comics

import com.media.blued_app.entity.UserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// 支持输入类型 Flow<T>
// 输出类型 Flow<UserInfo>
class MAdapterDelegateFlow<T>(
    private val source: Flow<T>
) : Flow<UserInfo> {
    override suspend fun collect(collector: FlowCollector<UserInfo>) {
        source.collect(MAdapterDelegateCollector(collector))
    }
}
