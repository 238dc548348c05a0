package com.media.blued_app.net.converter

import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * 转换器
 *
 */
class AesConverterFactory : Converter.Factory() {

    /**
     * 请求体的转换
     * @param type 类型
     * @param parameterAnnotations 参数的配置
     * @param methodAnnotations 方法的配置
     * @param retrofit retrofit对象
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        TypeToken.get(type)
        throw NullPointerException()
    }

    /**
     * 得到响应结果的转换器
     * @param type 类型
     * @param annotations 参数的配置
     * @param retrofit retrofit对象
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        TypeToken.get(type)
        throw NullPointerException()
    }

    companion object
}
