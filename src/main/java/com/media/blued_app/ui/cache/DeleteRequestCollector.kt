/*
 * Decrypts each response body from the source with AesResponseBodyConverter. It parses the body as
 * a plain Gson value of type Any and emits the result downstream.
 */
package com.media.blued_app.ui.cache

import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class DeleteRequestCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not a ResponseBody throws ClassCastException here and fails the
        // collection.
        value as ResponseBody
        downstream.emit(
            AesResponseBodyConverter<Any>(
                Configs.getGson().getAdapter(Any::class.java), Any::class.java
            ).convert(value) as Any
        )
    }
}
