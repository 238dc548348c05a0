/*
 * Wraps a source flow so every collector receives its values through a CreateAiCollector2 decoding
 * layer.
 */
package com.media.blued_app.ui.posts.push

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CreateAiFlow2 (
    private val source : Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(CreateAiCollector2(collector))
    }

}
