/*
 * Returns a UserInfo from the first value in the flow that a_2.t yields for an empty parameter map
 * and the "user/info" path, decoding it with AesResponseBodyConverter.
 */
package com.media.blued_app.ui.mine

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun updatedUserByOrderStatus(): UserInfo =
    a_2.t(HashMap<String, Any>(), "user/info")
        .map {
            val version = Configs.cachedVersion
            val adapter = a_2.g(UserInfo::class.java, Configs.getGson())
            // The cast throws if convert returns anything but a UserInfo, and first() throws if
            // the flow ends empty, so either fault makes the call fail.
            AesResponseBodyConverter<UserInfo>(adapter, typeOf<UserInfo>().javaType).convert(it) as UserInfo
        }.first()
