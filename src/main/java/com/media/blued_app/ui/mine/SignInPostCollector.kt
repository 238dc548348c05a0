/*
 * Turns each response body from the upstream flow into a Token with AesResponseBodyConverter and
 * forwards it to the wrapped collector.
 */
package com.media.blued_app.ui.mine

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.Token
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class SignInPostCollector(private val collector: FlowCollector<Token>) : FlowCollector<ResponseBody> {
    override suspend fun emit(value: ResponseBody) {
        // The !! throws if convert returns null, which ends collection with an exception.
        collector.emit(
            AesResponseBodyConverter<Token>(
                a_2.g(Token::class.java, Configs.getGson()),
                Token::class.java
            ).convert(value)!! as Token
        )
    }
}
