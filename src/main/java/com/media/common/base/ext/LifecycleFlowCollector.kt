/*
 * Acts as a flow collector that passes each emitted value to a callback, gated on the view's
 * lifecycle scope.
 */
package com.media.common.base.ext

import com.media.common.base.core.BaseView
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.FlowCollector

/**
 * 仅在view的协程作用域仍活跃时回调收到的数据
 */
class LifecycleFlowCollector(private val view: BaseView, private val callback: (Any?) -> Unit): FlowCollector<Any> {


    override suspend fun emit(value: Any)
    {
        // Values arriving after the scope is cancelled are dropped, and emit still returns
        // normally without throwing.
        if (view.getLifecycleScope().isActive) callback.invoke(value)
    }
}
