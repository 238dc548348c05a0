package com.media.blued_app.net.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class GsonConverterFactory(private val gson: Gson) : Converter.Factory() {

    /**
     * 请求体的转换
     * @param type 类型
     * @param parameterAnnotations 参数的配置
     * @param methodAnnotations 方法的配置
     * @param retrofit retrofit对象
     * @return Converter
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        val mediaType = GsonRequestBodyConverter.JSON_MEDIA_TYPE
        val typeToken = TypeToken.get(type)
        val adapter = gson.getAdapter(typeToken)
        return GsonRequestBodyConverter(gson, adapter)
    }

    /**
     * 返回响应体的Converter
     * @param type 类型
     * @param annotations 参数配置
     * @param retrofit retrofit对象
     * @return Converter
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        val typeToken = TypeToken.get(type)
        val adapter = gson.getAdapter(typeToken)
        return GsonResponseBodyConverter(gson, adapter)
    }

    companion object
}
