/*
 * Cold flow of PostCategory values. It collects the source and routes each element through
 * TagsDetailsRetryCollector, which decodes it for the caller.
 */
package com.media.blued_app.ui.posts.post

import com.media.blued_app.entity.PostCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TagsDetailsRetryFlow(val source: Flow<*>) : Flow<PostCategory> {

    override suspend fun collect(
        collector: FlowCollector<PostCategory>
    ) {
        source.collect(
            TagsDetailsRetryCollector(
                collector
            )
        )
    }
}
