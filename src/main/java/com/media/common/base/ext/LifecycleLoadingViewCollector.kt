package com.media.common.base.ext

import com.media.common.base.core.BaseView
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.FlowCollector

// Delivers values only while the view's lifecycle scope is still active.
class LifecycleLoadingViewCollector<T>(private val baseView: BaseView,private val callback:(T)->Unit): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values that arrive after the view's scope is cancelled are dropped, not queued.
        if (baseView.getLifecycleScope().isActive){
            callback(value)
        }
    }
}
