/*
 * Typed user/info flow: every collect of upstream bodies goes through UserInfoFetchCollector,
 * which decodes each into UserInfo.
 */
package com.media.blued_app.im

import com.media.blued_app.entity.UserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

internal class UserInfoFetchFlow(private val flow: Flow<ResponseBody>) : Flow<UserInfo> {
    override suspend fun collect(collector: FlowCollector<UserInfo>) =
        flow.collect(UserInfoFetchCollector(collector))
}
