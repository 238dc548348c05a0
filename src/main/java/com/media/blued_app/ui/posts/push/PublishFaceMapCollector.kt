/*
 * Pairs each upstream string with the fixed key, key first, and forwards the pair downstream.
 */
package com.media.blued_app.ui.posts.push

import kotlinx.coroutines.flow.FlowCollector

class PublishFaceMapCollector(
    private val downstream: FlowCollector<Pair<String, String>>,
    private val key: String
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        downstream.emit(key to value)
    }
}
