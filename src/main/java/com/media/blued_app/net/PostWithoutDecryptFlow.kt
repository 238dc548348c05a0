package com.media.blued_app.net

import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PostWithoutDecryptFlow : Flow<Any?> {
    /**
     * collect never emits to the collector; every call ends in the throw below.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Reified type marker: always throws when not inlined
        Intrinsics.m()
        throw NullPointerException()
    }
}
