/*
 * Exposes an untyped flow as (file, string) pairs by routing the source through a MappingCollector
 * that holds one file.
 */
package com.media.blued_app.ui.posts.push

import com.media.blued_app.entity.UploadFile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappingFlow(
    private val source: Flow<Any?>,
    private val file: UploadFile?
) : Flow<Pair<UploadFile?, String>> {
    override suspend fun collect(collector: FlowCollector<Pair<UploadFile?, String>>) {
        // Each collection collects the source again from the start.
        source.collect(MappingCollector(collector, file))
    }
}
