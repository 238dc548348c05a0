/*
 * Sends JSON and multipart HTTP requests through one shared OkHttpClient and turns each reply into
 * an ILDApiCallResult. A call runs on Dispatchers.IO and reads the whole body. handleResponse then
 * checks the HTTP status, testing 401 before any other non-2xx code, and checkApiCode checks the
 * JSON "code" field of a 2xx body. Only when both checks pass does parseApiEnvelopeData decode the
 * envelope's "data" with the lenient Gson from LDNetworkGsonFactory. HTTP 401 and API codes 401
 * and 1000 call LDNetworkHandlerRegistry.dispatchAuthExpired and emit an AUTH_EXPIRED event, while
 * other status and API-code failures go to postRequestFailed with a log line carrying the request
 * description.
 */
package com.talrorel.core.impl.network.transport

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.talrorel.core.common.error.LDFailure
import com.talrorel.core.common.error.LDSdkError
import com.talrorel.core.common.event.LDSdkEvent
import com.talrorel.core.common.event.LDSdkEventReason
import com.talrorel.core.common.event.LDSdkEventType
import com.talrorel.core.impl.event.LDSdkEventBus
import com.talrorel.core.impl.network.model.transport.LDHttpMethod
import com.talrorel.core.impl.network.model.transport.LDProtoHttpRequest
import com.talrorel.core.impl.network.model.transport.LDProtoHttpResponse
import com.talrorel.core.impl.network.model.transport.LDProtoMultipartRequest
import com.talrorel.core.impl.network.result.ILDApiCallResult
import com.talrorel.core.impl.network.runtime.LDNetworkHandlerRegistry
import com.talrorel.core.impl.network.support.LDNetworkGsonFactory
import com.talrorel.core.impl.utils.log.LDLogRuntime
import com.talrorel.core.impl.utils.log.buildStructuredLog
import com.talrorel.core.impl.utils.log.describe
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal object LDOkHttpProtoNetworkManager {
    private val jsonMediaType = "application/json; charset=utf-8".toMediaType()

    /**
     * A zero-length body reused for POST and PUT when the request carries none, because OkHttp
     * rejects those methods without a body.
     */
    private val emptyBody = ByteArray(0).toRequestBody(jsonMediaType)

    /**
     * One client with OkHttp's default settings, including 10-second connect, read and write
     * timeouts, serves every call here; clientWithTimeouts derives variants from it.
     */
    private val httpClient: OkHttpClient = OkHttpClient()

    /**
     * Carries the lenient String/Long/Int readers, so decoding "data" accepts numbers sent as
     * strings. It also serializes the query, field and file maps used in request descriptions.
     */
    private val gson: Gson = LDNetworkGsonFactory.createGson()

    /**
     * The envelope's "data" decoded into type, for the callers that name the result type.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> execute(request: LDProtoHttpRequest, type: Type): ILDApiCallResult<T> =
        unaryData(request, type) as ILDApiCallResult<T>

    /**
     * Same contract as execute, for uploads. The cast is unchecked, so a type that does not match
     * T fails only where the caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> executeMultipart(request: LDProtoMultipartRequest, type: Type): ILDApiCallResult<T> =
        multipartData(request, type) as ILDApiCallResult<T>

    /**
     * Runs executeUnary and decodes "data" only for a 2xx reply whose API code is absent or zero.
     * Transport, status and API-code failures are returned unchanged. The request description is
     * rebuilt here for parse-error logs.
     */
    suspend fun unaryData(
        request: LDProtoHttpRequest,
        dataType: Type,
    ): ILDApiCallResult<Any?> {
        val result = executeUnary(request)
        return when (result) {
            is ILDApiCallResult.Failure -> result
            is ILDApiCallResult.Success -> parseApiEnvelopeData(
                describeRequest(request),
                result.value.body,
                dataType,
            )
        }
    }

    suspend fun executeUnary(
        request: LDProtoHttpRequest,
    ): ILDApiCallResult<LDProtoHttpResponse> {
        // Checked before switching threads, so a blank URL fails without any network call.
        if (request.url.isBlank()) {
            return ILDApiCallResult.Failure(LDFailure.sdk(LDSdkError.REQUEST_URL_REQUIRED))
        }
        // Built on the caller's thread and passed to handleResponse, so failure logs show the
        // method, URL, query and the first 2,000 characters of the body.
        val httpRequestDescription = describeRequest(request)
        return withContext(Dispatchers.IO) {
            logRequest(request)
            val startMs = System.currentTimeMillis()
            try {
                // execute() blocks, which is why this runs on Dispatchers.IO. The body is read in
                // full inside use, so the response is closed before handling, and a missing body
                // counts as zero bytes.
                httpClient.newCall(buildRequest(request)).execute().use { response ->
                    val responseBody = response.body?.bytes() ?: ByteArray(0)
                    logResponse(
                        method = request.method.toString(),
                        url = request.url,
                        code = response.code,
                        body = responseBody,
                        costMs = System.currentTimeMillis() - startMs,
                    )
                    handleResponse(
                        httpRequestDescription,
                        response.code,
                        response.headers.toMultimap(),
                        responseBody,
                    )
                }
            } catch (e: IOException) {
                // Only an IOException (connect, timeout or read errors) is mapped here, to
                // NETWORK_REQUEST_FAILED. It reaches neither postRequestFailed nor the
                // auth-expired handlers.
                logRequestFailure(request.method.toString(), request.url, e)
                ILDApiCallResult.Failure(LDFailure.sdk(LDSdkError.NETWORK_REQUEST_FAILED, e.describe()))
            }
        }
    }

    suspend fun multipartData(
        request: LDProtoMultipartRequest,
        dataType: Type,
    ): ILDApiCallResult<Any?> {
        // Mirrors executeUnary: a blank URL fails early, the upload is always sent as POST, and
        // the same status and API-code checks run before the envelope is parsed.
        val response = if (request.url.isBlank()) {
            ILDApiCallResult.Failure(LDFailure.sdk(LDSdkError.REQUEST_URL_REQUIRED))
        } else {
            val httpRequestDescription = describeMultipartRequest(request)
            withContext(Dispatchers.IO) {
                logMultipartRequest(request)
                val startMs = System.currentTimeMillis()
                try {
                    httpClient.newCall(buildMultipartRequest(request)).execute().use { httpResponse ->
                        val responseBody = httpResponse.body?.bytes() ?: ByteArray(0)
                        logResponse(
                            method = "POST",
                            url = request.url,
                            code = httpResponse.code,
                            body = responseBody,
                            costMs = System.currentTimeMillis() - startMs,
                        )
                        handleResponse(
                            httpRequestDescription,
                            httpResponse.code,
                            httpResponse.headers.toMultimap(),
                            responseBody,
                        )
                    }
                } catch (e: IOException) {
                    logRequestFailure("POST", request.url, e)
                    ILDApiCallResult.Failure(LDFailure.sdk(LDSdkError.NETWORK_REQUEST_FAILED, e.describe()))
                }
            }
        }
        return when (response) {
            is ILDApiCallResult.Failure -> response
            is ILDApiCallResult.Success -> parseApiEnvelopeData(
                describeMultipartRequest(request),
                response.value.body,
                dataType,
            )
        }
    }

    /**
     * Returns the shared client when no timeout is given. Otherwise it returns a builder copy that
     * overrides only the non-null values; for example, (5000, null, null) changes just the connect
     * timeout. Clients made with newBuilder share the original's connection pool and dispatcher.
     */
    internal fun clientWithTimeouts(
        connectMs: Long?,
        readMs: Long?,
        writeMs: Long?,
    ): OkHttpClient {
        if (connectMs == null && readMs == null && writeMs == null) return httpClient
        return httpClient.newBuilder().apply {
            connectMs?.let { connectTimeout(it, TimeUnit.MILLISECONDS) }
            readMs?.let { readTimeout(it, TimeUnit.MILLISECONDS) }
            writeMs?.let { writeTimeout(it, TimeUnit.MILLISECONDS) }
        }.build()
    }

    private suspend fun handleResponse(
        httpRequestDescription: String,
        code: Int,
        headers: Map<String, List<String>>,
        body: ByteArray,
    ): ILDApiCallResult<LDProtoHttpResponse> {
        // The message comes from a top-level JSON "message" only when the body looks like an
        // object. A blank, missing or object-valued message leaves errorMsg null, so the "HTTP
        // <code>" fallback is used.
        val resultText = body.toString(Charsets.UTF_8).trim()
        val errorMsg = if (resultText.startsWith("{")) {
            val jo = runCatching { JsonParser.parseString(resultText).asJsonObject }.getOrNull()
            jo?.extractMessage(fallback = "")?.ifBlank { null }
        } else {
            null
        }
        // 401 is tested before the general non-2xx branch, so it never reaches postRequestFailed.
        // The auth-expired handlers run instead, and their result is reported as consumed in the
        // AUTH_EXPIRED event.
        if (code == 401) {
            val finalErrorMsg = errorMsg ?: "HTTP 401"
            val cleared = LDNetworkHandlerRegistry.dispatchAuthExpired()
            LDSdkEventBus.events.tryEmit(
                LDSdkEvent(
                    type = LDSdkEventType.AUTH_EXPIRED,
                    code = 401,
                    message = finalErrorMsg,
                    failure = LDFailure.code(401, "http unauthorized", finalErrorMsg),
                    reason = LDSdkEventReason.AUTH_INVALID,
                    consumed = cleared
                )
            )
            return ILDApiCallResult.Failure(LDFailure.code(401, "http unauthorized", finalErrorMsg))
        }
        // Example: a 503 with body {"message":"busy"} gives Failure(503, "http status", "busy").
        // With an empty or non-JSON body, the message is "HTTP 503".
        if (code !in 200..299) {
            val failMsg = errorMsg ?: "HTTP $code"
            LDLogRuntime.error(
                "NetHttp",
                buildLogMessage(
                    "http_status",
                    httpRequestDescription,
                    "code" to code,
                    "message" to failMsg,
                ),
                null,
            )
            LDNetworkHandlerRegistry.postRequestFailed(message = failMsg, code = code)
            return ILDApiCallResult.Failure(LDFailure.code(code, "http status", failMsg))
        }
        // A 2xx body can still carry an API error in "code", so the raw response is returned only
        // after that check passes.
        checkApiCode(httpRequestDescription, body)?.let { return it }
        return ILDApiCallResult.Success(
            LDProtoHttpResponse(
                code = code,
                headers = headers,
                body = body,
            )
        )
    }

    // Inspects a successful HTTP body for a non-zero API "code"; returns null when the body carries no error.
    private suspend fun checkApiCode(
        httpRequestDescription: String,
        body: ByteArray,
    ): ILDApiCallResult.Failure? {
        val resultText = body.toString(Charsets.UTF_8).trim()
        if (!resultText.startsWith("{")) return null
        val jo = runCatching { JsonParser.parseString(resultText).asJsonObject }.getOrNull()
        if (jo == null || !jo.has("code")) return null
        // A missing, null or non-numeric code yields null, and the body passes. Gson's asInt also
        // parses numeric strings, so "code":"5" counts as 5.
        val apiCode = runCatching { jo.get("code").asInt }.getOrNull() ?: return null
        if (apiCode == 0) return null
        val message = jo.extractMessage(fallback = "Api code $apiCode")
        // 401 and 1000 are treated as expired authentication
        if (apiCode != 401 && apiCode != 1000) {
            // Any other non-zero code, such as {"code":20001,"message":"bad param"}, is logged,
            // sent to postRequestFailed and returned as Failure(20001, "api code", "bad param").
            // Without a message, the text is "Api code 20001".
            LDLogRuntime.error(
                "NetHttp",
                buildLogMessage(
                    "api_code",
                    httpRequestDescription,
                    "code" to apiCode,
                    "message" to message,
                ),
                null,
            )
            LDNetworkHandlerRegistry.postRequestFailed(message = message, code = apiCode)
            return ILDApiCallResult.Failure(LDFailure.code(apiCode, "api code", message))
        }
        // Codes 401 and 1000 skip postRequestFailed and follow the same auth-expired path as HTTP
        // 401.
        val cleared = LDNetworkHandlerRegistry.dispatchAuthExpired()
        LDSdkEventBus.events.tryEmit(
            LDSdkEvent(
                type = LDSdkEventType.AUTH_EXPIRED,
                code = apiCode,
                message = message,
                failure = LDFailure.code(apiCode, "api auth expired", message),
                reason = LDSdkEventReason.AUTH_INVALID,
                consumed = cleared
            )
        )
        return ILDApiCallResult.Failure(LDFailure.code(apiCode, "api auth expired", message))
    }

    private suspend fun parseApiEnvelopeData(
        httpRequestDescription: String,
        body: ByteArray,
        dataType: Type,
    ): ILDApiCallResult<Any?> {
        val resultText = body.toString(Charsets.UTF_8).trim()
        // A reply that is not a JSON object, such as a bare array or plain text, fails as
        // RESPONSE_FORMAT_INVALID without a log line.
        if (!resultText.startsWith("{")) {
            return ILDApiCallResult.Failure(LDFailure.sdk(LDSdkError.RESPONSE_FORMAT_INVALID))
        }
        return runCatching<ILDApiCallResult<Any?>> {
            val jo = JsonParser.parseString(resultText).asJsonObject
            // A missing, null or non-integer code is read as 0. This matches checkApiCode, which
            // lets such bodies through.
            val apiCode = runCatching { jo.get("code")?.asInt ?: 0 }.getOrDefault(0)
            val message = jo.extractMessage(fallback = "Api code $apiCode")
            if (apiCode == 0) {
                val data = jo.get("data")
                if (data != null && data !is JsonNull) {
                    // Decoded through the lenient Gson: with dataType java.lang.Long, "data":"42"
                    // yields 42, and "data":"" yields a null value.
                    ILDApiCallResult.Success(gson.fromJson(data, TypeToken.get(dataType)))
                } else {
                    // An absent or null "data" is still a success, with a null value, so callers
                    // of execute must allow null even when T is non-null.
                    ILDApiCallResult.Success(null)
                }
            } else {
                LDLogRuntime.error(
                    "NetHttp",
                    buildLogMessage(
                        "api_envelope",
                        httpRequestDescription,
                        "code" to apiCode,
                        "message" to message,
                    ),
                    null,
                )
                if (apiCode != 401 && apiCode != 1000) {
                    LDNetworkHandlerRegistry.postRequestFailed(message = message, code = apiCode)
                } else {
                    val cleared = LDNetworkHandlerRegistry.dispatchAuthExpired()
                    LDSdkEventBus.events.tryEmit(
                        LDSdkEvent(
                            type = LDSdkEventType.AUTH_EXPIRED,
                            code = apiCode,
                            message = message,
                            failure = LDFailure.code(apiCode, "api envelope auth expired", message),
                            reason = LDSdkEventReason.AUTH_INVALID,
                            consumed = cleared
                        )
                    )
                }
                ILDApiCallResult.Failure(LDFailure.code(apiCode, "api envelope", message))
            }
        }.getOrElse { throwable ->
            LDLogRuntime.error(
                "NetHttp",
                buildLogMessage(
                    "api_parse",
                    httpRequestDescription,
                    "error" to throwable.describe(),
                ),
                throwable,
            )
            // Anything thrown inside the block is logged and becomes RESPONSE_PARSE_FAILED. This
            // covers malformed JSON, a non-object root, or a data shape that does not fit
            // dataType.
            ILDApiCallResult.Failure(LDFailure.sdk(LDSdkError.RESPONSE_PARSE_FAILED, throwable.describe()))
        }
    }

    /**
     * GET drops any body, POST and PUT fall back to the shared empty body, and DELETE sends a body
     * only when one is present. Every body is labelled application/json.
     */
    private fun buildRequest(request: LDProtoHttpRequest): Request {
        val builder = Request.Builder()
            .url(request.url)
        request.headers.forEach { (k, v) ->
            builder.addHeader(k, v)
        }
        val httpMethod = request.method
        val bodyText = request.body
        val protoRequestBody = bodyText?.toRequestBody(jsonMediaType)
        val requestBuilder = when (httpMethod) {
            LDHttpMethod.GET -> builder.get()
            LDHttpMethod.POST -> builder.post(protoRequestBody ?: emptyBody)
            LDHttpMethod.PUT -> builder.put(protoRequestBody ?: emptyBody)
            LDHttpMethod.DELETE -> {
                if (protoRequestBody != null) {
                    builder.delete(protoRequestBody)
                } else {
                    builder.delete()
                }
            }
        }
        return requestBuilder.build()
    }

    /**
     * Text fields are added before files, each in the given order. A file without a contentType is
     * sent as application/octet-stream, and the form is always sent as POST.
     */
    private fun buildMultipartRequest(request: LDProtoMultipartRequest): Request {
        val multipartBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
        request.fields.forEach { (k, v) ->
            multipartBody.addFormDataPart(k, v)
        }
        request.files.forEach { file ->
            multipartBody.addFormDataPart(
                name = file.fieldName,
                filename = file.fileName,
                body = file.bytes.toRequestBody(
                    (file.contentType ?: "application/octet-stream").toMediaType()
                ),
            )
        }
        val builder = Request.Builder()
            .url(request.url)
            .post(multipartBody.build())
        request.headers.forEach { (k, v) ->
            builder.addHeader(k, v)
        }
        return builder.build()
    }

    private fun logMultipartRequest(request: LDProtoMultipartRequest) {
        val message = buildString {
            appendLine("-> HTTP MULTIPART REQUEST")
            append("url: ").append(request.url)
            appendLine()
            append("query:")
            appendLine()
            append(formatJson(gson.toJson(parseQueryParams(request.url))))
            appendLine()
            append("fields:")
            appendLine()
            append(formatJson(gson.toJson(request.fields)))
            appendLine()
            append("files:")
            appendLine()
            append(
                formatJson(
                    gson.toJson(
                        request.files.map { file ->
                            mapOf(
                                "fieldName" to file.fieldName,
                                "fileName" to file.fileName,
                                "size" to file.bytes.size,
                            )
                        }
                    )
                )
            )
            appendLine()
        }.trim()
    }

    private fun logRequest(request: LDProtoHttpRequest) {
        val message = buildString {
            appendLine("-> HTTP REQUEST")
            append("method: ").append(request.method)
            appendLine()
            append("url: ").append(request.url)
            appendLine()
            append("query:")
            appendLine()
            append(formatJson(gson.toJson(parseQueryParams(request.url))))
            appendLine()
            append("body:")
            appendLine()
            append(formatJson(request.body?.let { truncateBody(it, max = 10_000) }.orEmpty()))
            appendLine()
        }.trim()
    }

    private fun logResponse(
        method: String,
        url: String,
        code: Int,
        body: ByteArray,
        costMs: Long,
    ) {
        val message = buildString {
            appendLine("<- HTTP RESPONSE")
            append("method: ").append(method)
            appendLine()
            append("url: ").append(url)
            appendLine()
            append("code: ").append(code)
            appendLine()
            append("costMs: ").append(costMs)
            appendLine()
            append("result:")
            appendLine()
            append(formatJson(truncateBody(body, max = 10_000)))
            appendLine()
        }.trim()
    }

    private fun logRequestFailure(
        method: String,
        url: String,
        throwable: Throwable,
    ) {
        buildStructuredLog(
            "HTTP_FAIL",
            "transport",
            "method" to method,
            "url" to url,
            "code" to LDSdkError.NETWORK_REQUEST_FAILED.code,
            "message" to LDSdkError.NETWORK_REQUEST_FAILED.diagnosticMessage,
            "cause" to throwable.describe(),
        )
    }

    private fun buildLogMessage(
        errorType: String,
        httpRequestDescription: String,
        vararg fields: Pair<String, Any?>,
    ): String {
        val line = buildStructuredLog("HTTP_FAIL", errorType, *fields)
        // The request description follows the structured line on new lines; a blank description
        // leaves the line as it is.
        if (httpRequestDescription.isBlank()) return line
        return "$line\n$httpRequestDescription"
    }

    /**
     * Files are described only by field name, file name and byte size, never by contents. The
     * method reads MULTIPART even though the request is sent as POST.
     */
    private fun describeMultipartRequest(request: LDProtoMultipartRequest): String {
        val files = request.files.map { file ->
            mapOf(
                "fieldName" to file.fieldName,
                "fileName" to file.fileName,
                "size" to file.bytes.size,
            )
        }
        return buildString {
            appendLine("request:")
            appendLine("method: MULTIPART")
            append("url: ").append(request.url)
            appendLine()
            append("query:")
            appendLine()
            append(formatJson(gson.toJson(parseQueryParams(request.url))))
            appendLine()
            append("fields:")
            appendLine()
            append(formatJson(gson.toJson(request.fields)))
            appendLine()
            append("files:")
            appendLine()
            append(formatJson(gson.toJson(files)))
            appendLine()
        }.trim()
    }

    /**
     * The body is cut at 2,000 characters to keep failure logs short. A 5,000-character JSON body
     * shows its first 2,000 characters plus "...(truncated)", and formatJson then leaves that text
     * unformatted.
     */
    private fun describeRequest(request: LDProtoHttpRequest): String {
        return buildString {
            appendLine("request:")
            append("method: ").append(request.method)
            appendLine()
            append("url: ").append(request.url)
            appendLine()
            append("query:")
            appendLine()
            append(formatJson(gson.toJson(parseQueryParams(request.url))))
            appendLine()
            append("body:")
            appendLine()
            append(formatJson(request.body?.let { truncateBody(it, max = 2_000) }.orEmpty()))
            appendLine()
        }.trim()
    }

    /**
     * Repeated names are joined with commas: "?a=1&a=2&b=" gives a → "1,2" and b → "". A URL that
     * OkHttp cannot parse gives an empty map.
     */
    private fun parseQueryParams(url: String): Map<String, String> {
        val parsed = url.toHttpUrlOrNull() ?: return emptyMap()
        return parsed.queryParameterNames.associateWith { name ->
            parsed.queryParameterValues(name).joinToString(",")
        }
    }

    /**
     * Blank input shows as "<empty>", and text not starting with { or [ is returned trimmed. JSON
     * that parses is pretty-printed, while JSON that fails to parse, such as a truncated body, is
     * returned unchanged. A new pretty-printing Gson is built on each call.
     */
    private fun formatJson(raw: String): String {
        val text = raw.trim()
        if (text.isBlank()) return "<empty>"
        if (!text.startsWith("{") && !text.startsWith("[")) return text
        return runCatching { JsonParser.parseString(text) }.getOrNull()?.let {
            GsonBuilder().setPrettyPrinting().create().toJson(it)
        } ?: text
    }

    /**
     * Empty bytes give "<empty>", and whitespace-only bytes give "<N bytes>", for example "<3
     * bytes>" for three spaces. Longer text is cut: 12,000 characters with max 10,000 keep the
     * first 10,000 plus "...(truncated)". The limit counts characters after UTF-8 decoding, not
     * bytes.
     */
    private fun truncateBody(body: ByteArray, max: Int): String {
        if (body.isEmpty()) return "<empty>"
        val text = body.toString(Charsets.UTF_8).trim()
        if (text.isBlank()) return "<${body.size} bytes>"
        if (text.length <= max) return text
        return text.take(max) + "...(truncated)"
    }
}

/**
 * Returns the top-level "message" as a string. A missing field gives fallback, and a JSON null,
 * object or array there makes asString throw, which also yields fallback. A numeric message such
 * as 5 comes back as "5".
 */
internal fun JsonObject.extractMessage(fallback: String): String {
    return runCatching {
        get("message")?.asString ?: fallback
    }.getOrElse { fallback }
}
