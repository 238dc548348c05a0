/*
 * Wraps a source flow so every collector receives its values through a CreateRequestCollector1
 * decoding layer.
 */
package com.media.blued_app.ui.posts.push

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CreateRequestFlow1 (
    private val source : Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(CreateRequestCollector1(collector))
    }

}
