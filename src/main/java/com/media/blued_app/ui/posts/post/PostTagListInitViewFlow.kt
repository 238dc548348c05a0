/*
 * Cold flow of TagItem lists. Collecting it collects the source and sends each element through
 * PostTagListInitViewCollector, which decodes it for the caller's collector.
 */
package com.media.blued_app.ui.posts.post

import com.media.blued_app.entity.TagItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PostTagListInitViewFlow(val source: Flow<*>) : Flow<List<TagItem>> {

    override suspend fun collect(
        collector: FlowCollector<List<TagItem>>
    ) {
        source.collect(
            PostTagListInitViewCollector(
                collector
            )
        )
    }
}
