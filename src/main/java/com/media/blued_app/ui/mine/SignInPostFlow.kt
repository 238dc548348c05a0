/*
 * Exposes a stream of raw response bodies as a Token flow by wrapping each downstream collector in
 * a SignInPostCollector.
 */
package com.media.blued_app.ui.mine

import com.media.blued_app.entity.Token
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class SignInPostFlow(private val source: Flow<ResponseBody>) : Flow<Token> {
    override suspend fun collect(collector: FlowCollector<Token>) {
        source.collect(SignInPostCollector(collector))
    }
}
