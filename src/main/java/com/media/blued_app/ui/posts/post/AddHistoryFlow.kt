/*
 * Implements Flow<Any> with a collect that hands no values to the collector it receives.
 */
package com.media.blued_app.ui.posts.post

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddHistoryFlow : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        throw NullPointerException()
    }
}
