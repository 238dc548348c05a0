/*
 * Pairs each untyped value with one fixed file before passing it on to a pair collector.
 */
package com.media.blued_app.ui.posts.push

import com.media.blued_app.entity.UploadFile

import kotlinx.coroutines.flow.FlowCollector

class MappingCollector(
    private val downstream: FlowCollector<Pair<UploadFile?, String>>,
    private val file: UploadFile?
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any non-String or null value makes this cast throw.
        downstream.emit(Pair(file, value as String))
    }
}
