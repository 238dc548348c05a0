/*
 * Maps each ResponseBody from upstream to a decoded object by collecting through
 * FreeGreetingsOverDialogUnlockChatInlinedPostCollector.
 */
package com.media.blued_app.dialog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class FreeGreetingsOverDialogUnlockChatInlinedPost(
    private val upstream: Flow<ResponseBody>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(FreeGreetingsOverDialogUnlockChatInlinedPostCollector(collector))
    }
}
