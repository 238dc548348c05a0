/*
 * Wraps a Flow of strings so that collecting it yields Pair(key, value) for each string, through a
 * fresh PublishFaceMapCollector on every collection.
 */
package com.media.blued_app.ui.posts.push

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PublishFaceMapFlow(
    private val source: Flow<String>,
    private val key: String
) : Flow<Pair<String, String>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, String>>) {
        source.collect(PublishFaceMapCollector(collector, key))
    }
}
