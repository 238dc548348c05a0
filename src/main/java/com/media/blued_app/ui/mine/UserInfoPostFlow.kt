/*
 * Wraps a flow of response bodies so each collection reruns the upstream and emits one decoded
 * UserInfo per body.
 */
package com.media.blued_app.ui.mine

import com.media.blued_app.entity.UserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class UserInfoPostFlow(private val upstream: Flow<ResponseBody?>) :
    Flow<UserInfo> {
    override suspend fun collect(collector: FlowCollector<UserInfo>) {
        upstream
            .collect(UserInfoPostCollector(collector))
    }
}
