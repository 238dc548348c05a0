/*
 * Decrypts each response body from the source and parses it into a mutable list of MediaItem,
 * which is then emitted downstream. A value that is not a ResponseBody fails the cast and ends the
 * collection with ClassCastException.
 */
package com.media.blued_app.ui.cache

import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class RequestCollector(private val downstream: FlowCollector<MutableList<MediaItem>>) :
    FlowCollector<Any?> {
    @OptIn(ExperimentalStdlibApi::class)
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        value as ResponseBody
        downstream.emit(
            AesResponseBodyConverter<MutableList<MediaItem>>(
                Configs.getGson()
                    .getAdapter(TypeToken.getParameterized(MutableList::class.java, MediaItem::class.java))
                        as TypeAdapter<MutableList<MediaItem>>,
                typeOf<MutableList<MediaItem>>().javaType
            ).convert(value) as MutableList<MediaItem>
        )
    }
}
