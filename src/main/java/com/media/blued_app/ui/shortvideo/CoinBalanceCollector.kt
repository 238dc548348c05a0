/*
 * Converts each ResponseBody from an upstream flow into a UserInfo and emits it to the wrapped
 * downstream collector. CoinBalanceFlow installs this collector, so each upstream body yields one
 * downstream value, in the same order.
 */
package com.media.blued_app.ui.shortvideo

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

internal class CoinBalanceCollector<T>(
    private val downstream: FlowCollector<UserInfo>,
) : FlowCollector<T> {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun emit(value: T) {
        // The value must be a ResponseBody. Any other type throws ClassCastException before
        // anything is emitted.
        val t = value as ResponseBody

        val factory = Configs.gson

        val adapter = a_2.g(UserInfo::class.java, factory)
        val converter = AesResponseBodyConverter<UserInfo>(adapter, typeOf<UserInfo>().javaType)
        // The cast throws if convert returns null or a non-UserInfo, which ends the collection
        // with that exception.
        val resultValue = converter.convert(t) as UserInfo
            downstream.emit(resultValue)
    }
}
