/*
 * Exposes a source flow as Flow<ResultBean>; every collection re-collects the source, passing each
 * value through a PurchaseChapterCollector.
 */
package com.media.blued_app.ui.mh.comics

import com.media.blued_app.entity.ResultBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// 支持输入类型 Flow<T>
// 输出类型 Flow<ResultBean>
class PurchaseChapterFlow<T>(
    private val source: Flow<T>
) : Flow<ResultBean> {
    override suspend fun collect(collector: FlowCollector<ResultBean>) {
        source.collect(PurchaseChapterCollector(collector))
    }
}
