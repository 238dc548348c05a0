package com.media.blued_app.ui.chat

import com.media.blued_app.entity.UserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

/** Decodes each response body of the source into the user info. */
internal class UserInfoFlow(
    private val source: Flow<ResponseBody>
) : Flow<UserInfo> {
    /**
     * Each body the source emits is decoded into one UserInfo, only while collected.
     */
    override suspend fun collect(collector: FlowCollector<UserInfo>) {
        source.collect(UserInfoFlowCollector(collector))
    }
}
