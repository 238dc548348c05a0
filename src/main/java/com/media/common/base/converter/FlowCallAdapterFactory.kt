/*
 * Retrofit factory that handles only Flow return types. Flow<Response<X>> goes to
 * ResponseCallAdapter with X as the type, and any other Flow<X> goes to BodyCallAdapter with X.
 * Other types get null, so Retrofit tries the next factory.
 */
package com.media.common.base.converter

import kotlinx.coroutines.flow.Flow
import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class FlowCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (getRawType(returnType).kotlin != Flow::class) return null
        // 检查是否为泛型
        check(returnType is ParameterizedType) { "Flow return type must be parameterized as Flow<Any> or Flow<out Any>" }
        // Taking the upper bound makes Flow<out X> resolve to X.
        val responseType = getParameterUpperBound(0, returnType)
        return if (getRawType(responseType).kotlin == Response::class) {
            check(responseType is ParameterizedType) { "Response must be parameterized as Response<Any> or Response<out Any>" }
            ResponseCallAdapter<Any>(getParameterUpperBound(0, responseType))
        } else {
            BodyCallAdapter<Any>(responseType)
        }
    }

    companion object
}
