/*
 * Turns raw response bodies into UserInfo values for whatever collector UserInfoPostFlow passes
 * in, emitting one UserInfo per body in upstream order.
 */
package com.media.blued_app.ui.mine

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

// Decrypts each response body and passes it on as a UserInfo.
class UserInfoPostCollector(private val downstream: FlowCollector<UserInfo>) :
    FlowCollector<ResponseBody?> {
    override suspend fun emit(value: ResponseBody?) {
        val gson = Configs.getGson()
        val adapter = a_2.g(UserInfo::class.java, gson)
        val converter = AesResponseBodyConverter<UserInfo>(adapter, UserInfo::class.java)

        // Throws on a null body; the converter's result is cast to UserInfo before forwarding.
        val post = converter.convert(value!!) as UserInfo
        downstream.emit(post)
    }
}
