/*
 * Builds, signs and sends HTTP requests to the configured service, and maps upload responses to
 * upload assets. get, postJson and uploadMultipart each run preflightAuthFailure first, then
 * combine buildUrl and buildHeaders into a request for LDOkHttpProtoNetworkManager. buildUrl and
 * buildHeaders read the shared LDNetworkRuntime config and token on every call, so changes there
 * apply to the next request. CommonApi forwards to UploadApi, which sends the file as multipart
 * with a fixed path and timeout and turns LDUploadImageResponse into LDUploadAsset.
 */
package com.talrorel.core.impl.network.support

import android.net.Uri
import android.util.Base64
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.EncryptUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talrorel.core.common.error.LDFailure
import com.talrorel.core.common.error.LDSdkError
import com.talrorel.core.common.event.LDSdkEvent
import com.talrorel.core.common.event.LDSdkEventReason
import com.talrorel.core.common.event.LDSdkEventType
import com.talrorel.core.impl.event.LDSdkEventBus
import com.talrorel.core.impl.network.ILDCommonNetworkApi
import com.talrorel.core.impl.network.ILDUploadHttpApi
import com.talrorel.core.impl.network.config.LDResolvedNetworkConfig
import com.talrorel.core.impl.network.model.EnumOssUploadType
import com.talrorel.core.impl.network.model.common.LDUploadAsset
import com.talrorel.core.impl.network.model.response.LDUploadImageResponse
import com.talrorel.core.impl.network.model.transport.LDHttpMethod
import com.talrorel.core.impl.network.model.transport.LDMultipartFilePart
import com.talrorel.core.impl.network.model.transport.LDProtoHttpRequest
import com.talrorel.core.impl.network.model.transport.LDProtoMultipartRequest
import com.talrorel.core.impl.network.result.ILDApiCallResult
import com.talrorel.core.impl.network.runtime.LDNetworkRuntime
import com.talrorel.core.impl.network.transport.LDOkHttpProtoNetworkManager
import java.io.File
import java.lang.reflect.Type
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

internal open class LDBaseNetworkSupport {
    /**
     * postJson uses this to serialize request bodies before they are both signed and sent.
     */
    val gson: Gson = LDNetworkGsonFactory.createGson()

    /**
     * Builds its own UploadApi, so commonApi and uploadApi hold two distinct UploadApi objects;
     * lazy with SYNCHRONIZED creates each only once even across threads.
     */
    val commonApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        CommonApi(UploadApi())
    }

    val uploadApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        UploadApi()
    }

    /**
     * Reified so the full generic type, not an erased class, is captured and passed to the network
     * manager for response parsing.
     */
    inline fun <reified T> typeOf(): Type = object : TypeToken<T>() {}.type

    /**
     * Each method forwards directly to the matching ILDUploadHttpApi call, with no extra logic.
     */
    inner class CommonApi(
        val uploadApi: ILDUploadHttpApi,
    ) : ILDCommonNetworkApi {
        override suspend fun uploadOssFile(file: File, type: EnumOssUploadType): ILDApiCallResult<LDUploadAsset?> {
            return uploadApi.uploadToOss(file, type)
        }

        override suspend fun uploadOssFileChunk(file: File, type: EnumOssUploadType): ILDApiCallResult<LDUploadAsset?> {
            return uploadApi.uploadChunkToOss(file, type)
        }

        override suspend fun uploadOssFileStream(file: File, type: EnumOssUploadType): ILDApiCallResult<LDUploadAsset?> {
            return uploadApi.uploadStreamToOss(file, type)
        }

        override suspend fun uploadSingleFile(file: File): ILDApiCallResult<LDUploadAsset?> {
            return uploadApi.uploadFile(file)
        }
    }

    /**
     * Each OSS method differs only in the path it posts to ("upload/audio", "upload/video" or
     * "upload/image"), all with a 300,000 ms connect and read timeout.
     */
    inner class UploadApi : ILDUploadHttpApi {
        override suspend fun uploadToOss(file: File, type: EnumOssUploadType): ILDApiCallResult<LDUploadAsset?> {
            return uploadSingle("upload/audio", file, type, 300_000L)
        }

        override suspend fun uploadChunkToOss(file: File, type: EnumOssUploadType): ILDApiCallResult<LDUploadAsset?> {
            return uploadSingle("upload/video", file, type, 300_000L)
        }

        override suspend fun uploadStreamToOss(file: File, type: EnumOssUploadType): ILDApiCallResult<LDUploadAsset?> {
            return uploadSingle("upload/image", file, type, 300_000L)
        }

        /**
         * Unlike the OSS uploads, this sends no ossEnum form field and posts to "upload/file".
         */
        override suspend fun uploadFile(file: File): ILDApiCallResult<LDUploadAsset?> {
            // file.readBytes() loads the whole file into memory before the request is built; an
            // unreadable file throws here rather than returning a Failure.
            return uploadMultipart<LDUploadImageResponse?>(
                path = "upload/file",
                formFields = emptyMap(),
                parts = listOf(
                    LDMultipartFilePart(
                        "file",
                        file.name,
                        file.readBytes(),
                    )
                ),
                connectTimeoutMs = 300_000,
                readTimeoutMs = 300_000,
                type = typeOf<LDUploadImageResponse>(),
            ).let { it.toAssetResult() }
        }
    }

    /**
     * Sends the file as a single multipart part named "file" plus an "ossEnum" field holding the
     * enum constant's name, using timeoutMs for both connect and read.
     */
    suspend fun uploadSingle(
        path: String,
        file: File,
        type: EnumOssUploadType,
        timeoutMs: Long,
    ): ILDApiCallResult<LDUploadAsset?> {
        // A Failure passes through unchanged; a Success with a null response stays a Success
        // holding null, otherwise the response's data is wrapped in LDUploadAsset.
        return uploadMultipart<LDUploadImageResponse?>(
            path = path,
            formFields = mapOf("ossEnum" to type.name),
            parts = listOf(
                LDMultipartFilePart(
                    "file",
                    file.name,
                    file.readBytes(),
                )
            ),
            connectTimeoutMs = timeoutMs,
            readTimeoutMs = timeoutMs,
            type = typeOf<LDUploadImageResponse>(),
        ).let { result ->
            when (result) {
                is ILDApiCallResult.Failure -> result
                is ILDApiCallResult.Success<*> -> ILDApiCallResult.Success(
                    (result.value as LDUploadImageResponse?)?.let { LDUploadAsset(it.data) }
                )
            }
        }
    }

    /**
     * Headers are rebuilt for every request because the timestamp, and with it sign and
     * envTimestamps, changes on each call.
     */
    fun buildHeaders(
        queryParams: Map<String, Any>,
        body: ByteArray?,
        extraHeaders: Map<String, String>,
    ): LinkedHashMap<String, String> {
        val config: LDResolvedNetworkConfig = LDNetworkRuntime.activeConfig.get()
        val token = LDNetworkRuntime.activeToken.get()
        val timestamp = System.currentTimeMillis().toString()
        // Values are turned into strings with toString and, unlike in buildUrl, are not
        // URL-encoded, so the signed query can differ from the query actually sent.
        val stringParams = queryParams.mapValues { it.value.toString() }
        // Entries are joined in the map's own iteration order, so the caller's map order decides
        // the signed string; an empty map adds nothing.
        val query = if (stringParams.isEmpty()) "" else stringParams.entries.joinToString("&") { "${it.key}=${it.value}" }
        val bodyText = body?.let { String(it, Charsets.UTF_8) }
        // The signature digests the query string, the body text, the timestamp and the signer salt
        val signSource = query + (bodyText ?: "") + timestamp + LDNetworkHeaderSigner.signSalt
        // The MD5 hex string is lowercased, so the header always carries lowercase hex.
        val sign = EncryptUtils.encryptMD5ToString(signSource.toByteArray(Charsets.UTF_8)).lowercase(Locale.getDefault())
        val deviceId = DeviceUtils.getUniqueDeviceId()
        // The timestamp is zero-padded to the block size and encrypted; the plain timestamp is the fallback
        val envTimestamp = runCatching {
            val keySpec = SecretKeySpec(LDNetworkHeaderSigner.aesKey.toByteArray(Charsets.UTF_8), "AES")
            val cipher = Cipher.getInstance("AES/ECB/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, keySpec)
            val plain = timestamp.toByteArray(Charsets.UTF_8)
            val blockSize = cipher.blockSize
            val remainder = plain.size % blockSize
            // When the length is already a multiple of the block size a full extra block of zeros
            // is added; for example a 13-byte timestamp with AES's 16-byte block gets 3 zero
            // bytes, making 16.
            val padding = if (remainder != 0) blockSize - remainder else blockSize
            // The new array starts as zeros, so copying the plain bytes in leaves the zero padding
            // after them.
            val padded = ByteArray(plain.size + padding)
            plain.copyInto(padded, 0, 0, plain.size)
            Base64.encodeToString(cipher.doFinal(padded), Base64.NO_WRAP)
        }.getOrDefault(timestamp)
        // LinkedHashMap keeps these headers in insertion order; a missing token is sent as an
        // empty string.
        val headers = LinkedHashMap(
            mapOf(
                "os" to "android",
                "osType" to "app",
                "businessType" to config.businessType,
                "token" to (token ?: ""),
                "sign" to sign,
                "deviceId" to deviceId,
                "platform" to config.platform,
                "timestamps" to timestamp,
                "envTimestamps" to envTimestamp,
                "codeChannel" to config.platform,
                "Accept-Language" to Locale.getDefault().toLanguageTag(),
            )
        )
        // Applied last, so any extra header with the same name replaces the computed default.
        headers.putAll(extraHeaders)
        return headers
    }

    /**
     * Combines the base URL, a service path and the relative path into one URL, adding the query
     * string if there is one.
     */
    fun buildUrl(path: String, queryParams: Map<String, Any>): String {
        val config: LDResolvedNetworkConfig = LDNetworkRuntime.activeConfig.get()
        val baseUrl = config.baseUrl.trimEnd('/')
        val relativePath = path.trimStart('/')
        val root = baseUrl.trimEnd('/')
        val trimmedServicePath = config.apiPathPrefix.trim('/')
        // A blank apiPathPrefix falls back to "im-customer"; the result is lowercased for the
        // comparison and in the URL.
        val servicePath = (if (trimmedServicePath.isBlank()) "im-customer" else trimmedServicePath).lowercase()
        // For example a base URL ending in "/Im-Customer/" trims to a last segment "im-customer",
        // which equals the service path, so it is not appended twice.
        val lastSegment = root.split('/').lastOrNull()?.lowercase()
        // The service path is appended unless the base URL already ends with it
        val serviceRoot = if ((lastSegment ?: "") != servicePath) "$root/$servicePath" else root
        val url = "$serviceRoot/$relativePath"
        if (queryParams.isEmpty()) {
            return url
        }
        // Each value is encoded with Uri.encode, but keys are inserted as given.
        return "$url?" + queryParams.entries.joinToString("&") { "${it.key}=${Uri.encode(it.value.toString())}" }
    }

    /**
     * Returns a fresh map each time, so callers may add fields without affecting other requests.
     */
    fun buildExtendBody(): LinkedHashMap<String, Any> {
        val body = LinkedHashMap<String, Any>()
        body["extendData"] = ""
        return body
    }

    suspend fun <T> get(
        path: String,
        queryParams: Map<String, Any> = emptyMap(),
        type: Type,
        extraHeaders: Map<String, String> = emptyMap(),
    ): ILDApiCallResult<T> {
        // With a missing token the request is never built and the Failure is returned to the
        // caller typed as the requested result.
        preflightAuthFailure(path)?.let { return it }
        // The same queryParams go both into the URL and into the header signature.
        val url = buildUrl(path, queryParams)
        return LDOkHttpProtoNetworkManager.execute(
            LDProtoHttpRequest(url, LDHttpMethod.GET, buildHeaders(queryParams, null, extraHeaders)),
            type,
        )
    }

    /**
     * Both the URL and the signature are built with empty query params and a null body, so the
     * sign covers only the timestamp and salt, not the form fields or file parts.
     */
    suspend fun <T> uploadMultipart(
        path: String,
        formFields: Map<String, String>,
        parts: List<LDMultipartFilePart>,
        connectTimeoutMs: Long?,
        readTimeoutMs: Long?,
        type: Type,
        extraHeaders: Map<String, String> = emptyMap(),
    ): ILDApiCallResult<T> {
        preflightAuthFailure(path)?.let { return it }
        return LDOkHttpProtoNetworkManager.executeMultipart(
            LDProtoMultipartRequest(
                buildUrl(path, emptyMap()),
                buildHeaders(emptyMap(), null, extraHeaders),
                formFields,
                parts,
                readTimeoutMs = readTimeoutMs,
                connectTimeoutMs = connectTimeoutMs,
            ),
            type,
        )
    }

    suspend fun <T> postJson(
        path: String,
        body: Any,
        type: Type,
        extraHeaders: Map<String, String> = emptyMap(),
    ): ILDApiCallResult<T> {
        preflightAuthFailure(path)?.let { return it }
        // The exact bytes that are signed are the ones sent, so the body must not be re-serialized
        // between signing and sending.
        val json = gson.toJson(body)
        val bytes = json.toByteArray(Charsets.UTF_8)
        return LDOkHttpProtoNetworkManager.execute(
            LDProtoHttpRequest(
                buildUrl(path, emptyMap()),
                LDHttpMethod.POST,
                buildHeaders(emptyMap(), bytes, extraHeaders),
                bytes,
            ),
            type,
        )
    }

    // Paths containing ".e" go out without a token; any other path needs one
    fun preflightAuthFailure(path: String): ILDApiCallResult.Failure? {
        // The check is a plain substring match anywhere in the path, case-sensitive.
        val isAuthExempt = path.contains(".e")
        val token = LDNetworkRuntime.activeToken.get()
        if (!isAuthExempt && token.isNullOrBlank()) {
            // The result of tryEmit is not checked, so the Failure below is returned whether or
            // not the event was delivered.
            LDSdkEventBus.events.tryEmit(
                LDSdkEvent(
                    LDSdkEventType.AUTH_EXPIRED,
                    401,
                    failure = LDFailure.sdk(LDSdkError.TOKEN_MISSING, "preflight auth"),
                    reason = LDSdkEventReason.AUTH_INVALID,
                    retryable = false,
                )
            )
            // A new Failure is built here rather than reusing the event's one, but both carry
            // TOKEN_MISSING with the same message.
            return ILDApiCallResult.Failure(LDFailure.sdk(LDSdkError.TOKEN_MISSING, "preflight auth"))
        }
        return null
    }

    /**
     * Applies the same Failure pass-through and null-preserving mapping as uploadSingle, for
     * uploadFile's response.
     */
    private fun ILDApiCallResult<LDUploadImageResponse?>.toAssetResult(): ILDApiCallResult<LDUploadAsset?> {
        return when (this) {
            is ILDApiCallResult.Failure -> this
            is ILDApiCallResult.Success<*> -> ILDApiCallResult.Success(
                (value as LDUploadImageResponse?)?.let { LDUploadAsset(it.data) }
            )
        }
    }
}
