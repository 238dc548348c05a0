/*
 * Wraps an untyped source flow so that VipInfoFlowCollector decodes each element into a
 * VipInfoBean before it reaches the downstream collector.
 */
package com.media.blued_app.ui.mine

import com.media.blued_app.entity.VipInfoBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VipInfoFlow(
    private val source: Flow<Any?>,
) : Flow<VipInfoBean> {
    override suspend fun collect(downstream: FlowCollector<VipInfoBean>) {
        source.collect(VipInfoFlowCollector(downstream))
    }
}
