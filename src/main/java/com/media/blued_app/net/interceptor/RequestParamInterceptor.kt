/*
 * Rewrites outgoing POST bodies into ParamBody, then retries each call up to three times and
 * inspects the answer before passing it on. handleResponse buffers the body, reads it as JSON or,
 * failing that, as AES-decrypted JSON, and rebuilds the response from the raw bytes. An errorCode
 * of 2002 makes it log in again under a class-wide lock, store the new Token in GlobalData and
 * resend the request once. The token captured before sending lets concurrent expired calls share a
 * single login.
 */
package com.media.blued_app.net.interceptor

import android.os.Handler
import android.os.Looper
import androidx.camera.camera2.internal.NetworkErrorToast
import com.media.blued_app.GlobalData
import com.media.blued_app.entity.Token
import com.media.blued_app.net.body.ParamBody
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import com.media.common.base.net.NetFactory
import com.media.common.base.util.AesSecurity
import com.media.common.base.util.DeviceUtil
import java.io.IOException
import java.net.ProtocolException
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

class RequestParamInterceptor : Interceptor {

    /**
     * Bound to the main looper so the error toast after a failed re-login is posted to the UI
     * thread rather than run on the OkHttp thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    companion object {

        // Gives the response a fresh in-memory body made from the already-read bytes, so callers
        // can still consume it after it was buffered here.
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

        // Empty bodies become ParamBody(null), form fields are copied into a map, an existing
        // ParamBody has its encrypted body rebuilt in place, and any other body is kept; the
        // result is always sent with POST.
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
                        // Duplicate field names keep the last value: a=1 then a=2 yields a=2.
                        map[originalBody.name(i)] = originalBody.value(i)
                    }
                    ParamBody(map)
                }

                // 参数
                originalBody is ParamBody -> {
                    // Mutates the same ParamBody object, so resending it after a re-login runs
                    // buildEncryptedBody again on it.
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
        // The token the request goes with: an answer "expired" asks for a re-login only while it is the current one.
        val sentToken = GlobalData.getToken2()?.token
        if (request.method == "POST") {
            request = toParamRequest(request)
        }
        var ioException: IOException? = null
        // Each attempt either returns the handled response or records the IOException; after three
        // failures the last one is thrown.
        repeat(3) {
            try {
                val response = chain.proceed(request)
                try {
                    return handleResponse(chain, request, response, sentToken)
                } catch (e: IOException) {
                    println(e.toString())
                    // The response is not handed on, so it is closed before the next attempt to
                    // release its resources.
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
        response: Response,
        sentToken: String?
    ): Response {
        val responseBody = response.body ?: return response
        // Asks the source to buffer the whole body, then reads a clone so the original buffer is
        // not drained.
        val bs = responseBody.source().also {
            it.request(Long.MAX_VALUE)
        }.buffer.clone().readByteArray()
        if (bs.isEmpty()) return withBody(response, responseBody.contentType(), bs)
        // 不是 JSON 时按 AES 加密内容解密
        val bsStr = runCatching {
            // Plain text counts only if it parses as a JSON object; any failure falls through to
            // decryption.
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
        // Neither readable nor decryptable, so the bytes pass on unchanged.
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
        // rp carries the original, possibly encrypted bytes; the decoded JSON is only read here
        // for the error code.
        val (rp, jo) = json
        if (jo.optInt("errorCode") == 2002) {
            // The re-login is sent from this OkHttp thread through the rest of the chain: enqueued on the same
            // client it could not start while the requests waiting for it hold every call a host may run. The
            // requests that expired together wait here for one re-login and then go again with its token.
            synchronized(RequestParamInterceptor::class.java) {
                // Only the first waiting thread whose sent token is still current logs in; later
                // ones see a changed token and skip straight to the resend.
                if (GlobalData.getToken2()?.token == sentToken) try {
                    val baseUrl = NetFactory.instance.config.baseUrl.let {
                        // Ensures a trailing slash, so a base of "x/api" gives "x/api/user/login".
                        if (it.endsWith("/")) it else "$it/"
                    }
                    // Built from the original request, so its headers go with the login call.
                    val login = request.newBuilder().url(baseUrl + "user/login").post(ParamBody(
                        HashMap<String, Any>().apply {
                            DeviceUtil.getAndroidId2()?.let { put("device_id", it) }
                        }
                    )).build()
                    GlobalData.setToken(AesResponseBodyConverter<Token>(
                        com.amazonaws.regions.a_2.g(Token::class.java, Configs.getGson()),
                        Token::class.java
                    ).convert(chain.proceed(login).body) as Token)
                } catch (t: Throwable) {
                    t.printStackTrace()
                    mainHandler.post(NetworkErrorToast())
                }
            }
            // 重新获取token，重新请求
            return chain.proceed(toParamRequest(request))
        }
        return rp
    }

}
