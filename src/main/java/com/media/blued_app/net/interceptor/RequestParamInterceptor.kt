package com.media.blued_app.net.interceptor

import android.os.Handler
import android.os.Looper
import androidx.camera.camera2.internal.a_2
import com.media.blued_app.GlobalData
import com.media.blued_app.entity.Token
import com.media.blued_app.net.RequestRepository
import com.media.blued_app.net.body.ParamBody
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import com.media.common.base.net.NetFactory
import com.media.common.base.util.AesSecurity
import com.media.common.base.util.DeviceUtil
import java.io.IOException
import java.net.ProtocolException
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

class RequestParamInterceptor : Interceptor {

    private val mainHandler = Handler(Looper.getMainLooper())

    companion object {

        private fun withBody(
            response: Response,
            contentType: MediaType?,
            bs: ByteArray
        ): Response {
            val responseBody = bs.toResponseBody(contentType)
            return response.newBuilder()
                .body(responseBody)
                .build()
        }

        private fun toParamRequest(request: Request): Request {
            val originalBody = request.body
            val body = when {
                // 空请求体
                originalBody == null || originalBody.contentLength() == 0L -> {
                    ParamBody(null)
                }

                // 表单
                originalBody is FormBody -> {
                    val map = HashMap<String, String>()
                    for (i in 0 until originalBody.size) {
                        // With duplicate field names the last value wins.
                        map[originalBody.name(i)] = originalBody.value(i)
                    }
                    ParamBody(map)
                }

                // 参数
                originalBody is ParamBody -> {
                    // The same ParamBody instance is re-encrypted in place.
                    originalBody.body = originalBody.buildEncryptedBody()
                    originalBody
                }

                // 默认无作用
                else -> originalBody
            }
            return request.newBuilder()
                .post(body)
                .build()
        }

    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (request.method == "POST") {
            request = toParamRequest(request)
        }
        var ioException: IOException? = null
        // Up to 3 attempts. An IOException from sending or from reading the response triggers
        // another try, and the last one is rethrown.
        repeat(3) {
            try {
                val response = chain.proceed(request)
                try {
                    return handleResponse(chain, request, response)
                } catch (e: IOException) {
                    println(e.toString())
                    // Close the failed response before retrying so its connection is released.
                    response.close()
                    ioException = e
                }
            } catch (e: IOException) {
                ioException = e
                println(e.toString())
            }
        }
        throw ioException ?: ProtocolException("unexpected end of stream")
    }

    private fun handleResponse(
        chain: Interceptor.Chain,
        request: Request,
        response: Response
    ): Response {
        val responseBody = response.body ?: return response
        // Buffer the whole body and read a clone, so the original buffer is left unconsumed while
        // the bytes are inspected.
        val bs = responseBody.source().also {
            it.request(Long.MAX_VALUE)
        }.buffer.clone().readByteArray()
        // An empty body is returned without any decoding.
        if (bs.isEmpty()) return withBody(response, responseBody.contentType(), bs)
        // 不是 JSON 时按 AES 加密内容解密
        val bsStr = runCatching {
            String(bs)
                .also {
                    JSONObject(it)
                }
        }.getOrElse {
            runCatching {
                AesSecurity.decrypt("REPLACE_WITH_KEY", bs).let {
                    String(it)
                }
            }.getOrElse {
                println(it.toString())
                null
            }
        }
        if (bsStr == null) return withBody(response, responseBody.contentType(), bs)
        val json = runCatching {
            withBody(
                response,
                responseBody.contentType(),
                bs
            ) to JSONObject(bsStr)
        }.getOrElse {
            println(it.toString())
            return withBody(response, responseBody.contentType(), bs)
        }
        val (rp, jo) = json
        if (jo.optInt("errorCode") == 2002) {
            // The OkHttp thread blocks here until the refresh coroutine finishes, so the retried
            // request runs only after that attempt ends.
            val latch = CountDownLatch(1)

            val job = SupervisorJob()
            var refreshTokenSuccess = false
            CoroutineScope(Dispatchers.IO + job).launch {
                try {
                    val baseUrl = NetFactory.instance.config.baseUrl.let {
                        // The trailing slash makes "user/login" append as a path segment.
                        if (it.endsWith("/")) it else "$it/"
                    }
                    RequestRepository.request(
                        path = baseUrl + "user/login",
                        body = ParamBody(
                            HashMap<String, Any>().apply {
                                // device_id is sent only when it is non-null.
                                DeviceUtil.getAndroidId2()?.let { put("device_id", it) }
                            }
                        ),
                    ).map {
                        AesResponseBodyConverter<Token>(
                            com.amazonaws.regions.a_2.g(Token::class.java, Configs.getGson()),
                            Token::class.java
                        ).convert(it) as Token
                    }.catch {
                        mainHandler.post(a_2())
                    }.collect {
                        GlobalData.setToken(it)
                        refreshTokenSuccess = true
                    }
                } catch (t: Throwable) {
                    t.printStackTrace()
                    mainHandler.post(a_2())
                } finally {
                    // Counting down in finally lets await return even when the refresh throws.
                    latch.countDown()
                }
            }
            latch.await()
            // 重新获取token，重新请求
            return chain.proceed(toParamRequest(request))
        }
        return rp
    }

}
