/*
 * Turns each raw value from the tag detail request into one PostCategory. The value is cast to
 * ResponseBody and decoded by AesResponseBodyConverter, using a Gson-backed adapter and the Java
 * type of PostCategory.
 */
package com.media.blued_app.ui.posts.post

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.PostCategory
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class TagsDetailsRetryCollector(
    val downstream: FlowCollector<PostCategory>
) : FlowCollector<Any?> {
    /**
     * The opt-in is required because KType.javaType is an experimental standard library API.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun emit(value: Any?) {
        val response = value as ResponseBody
        downstream.emit(AesResponseBodyConverter<Any>(a_2.g(
            PostCategory::class.java, Configs.getGson()
        ), typeOf<PostCategory>().javaType).convert(response) as PostCategory)
    }
}
