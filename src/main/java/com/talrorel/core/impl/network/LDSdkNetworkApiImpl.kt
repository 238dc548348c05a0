package com.talrorel.core.impl.network

import androidx.room.SdkDependencyProvider
import com.talrorel.core.impl.bootstrap.LDSdkRuntimeConfig
import com.talrorel.core.impl.network.config.LDCompiledNetworkConfigProvider
import com.talrorel.core.impl.network.config.LDResolvedNetworkConfig
import com.talrorel.core.impl.network.model.response.LDUploadConfigResponseModel
import com.talrorel.core.impl.network.model.transport.LDHttpMethod
import com.talrorel.core.impl.network.model.transport.LDProtoHttpRequest
import com.talrorel.core.impl.network.prepare.LDDynamicNetworkConfigSource
import com.talrorel.core.impl.network.result.ILDApiCallResult
import com.talrorel.core.impl.network.runtime.LDNetworkRuntime
import com.talrorel.core.impl.network.support.LDBaseNetworkSupport
import com.talrorel.core.impl.network.support.LDNetworkGsonFactory
import com.talrorel.core.impl.network.transport.LDOkHttpProtoNetworkManager
import com.talrorel.core.impl.utils.log.describe
import com.talrorel.core.impl.utils.log.formatWithStage
import kotlinx.coroutines.Dispatchers
import java.lang.reflect.Type
import kotlinx.coroutines.runBlocking

internal object LDSdkNetworkApiImpl : LDBaseNetworkSupport(), ILDNetworkManager {

    init {
        // Runs once, when the object is first initialised; the Gson instance it returns is not
        // kept here.
        LDNetworkGsonFactory.createGson()
    }

    /**
     * Resolves the network config, installs it as LDNetworkRuntime.defaultConfig and returns it. A
     * failure while preparing is logged and the compiled config is used instead, so this
     * step never throws.
     */
    fun prepareAndConfigure(): LDResolvedNetworkConfig {
        val primary = LDCompiledNetworkConfigProvider.primary()
        val runtimeConfig = LDSdkRuntimeConfig.config.get()
        val secondaryRaw = LDCompiledNetworkConfigProvider.secondary()
        // The config used when no router answers: the defaults with the caller's log settings.
        val compiled = LDResolvedNetworkConfig(logConfig = runtimeConfig.logConfig)
        // A null or blank dynamicConfigDomain keeps the compiled secondary requestDomain;
        // otherwise the trimmed runtime value replaces it.
        val secondary = secondaryRaw.copy(
            requestDomain = runtimeConfig.dynamicConfigDomain.orEmpty().trim().ifBlank { secondaryRaw.requestDomain },
        )
        val prepareResult = runCatching {
            // Blocks the calling thread until the dynamic config is ready.
            runBlocking(Dispatchers.IO) {
                // The primary router is asked first; the secondary only when the primary gave no
                // remote or cached config.
                LDPrepareResultTask(compiled, primary)()
                    .takeIf { it.source != LDDynamicNetworkConfigSource.COMPILED }
                    ?: LDPrepareResultTask(compiled, secondary)()
            }
        }.getOrElse { error ->
            formatWithStage(
                "NETWORK_CONFIG",
                "prepare_fallback_compiled",
                "error" to error.describe(),
            )

            null
        }

        // A thrown exception falls back to the compiled config.
        val effectiveConfig = prepareResult?.config ?: compiled

        LDNetworkRuntime.defaultConfig = effectiveConfig

        formatWithStage(
            "NETWORK_CONFIG",
            "ready",
            // Only the leading host label of the base URL is logged.
            "baseUrl" to effectiveConfig.baseUrl.trim().let { url ->
                if (url.isEmpty()) {
                    "<empty>"
                } else {
                    val host = url.substringAfter("://").substringBefore("/")
                    host.substringBefore(".").ifBlank { host }
                }
            },
            "businessType" to effectiveConfig.businessType,
            "channel" to effectiveConfig.channel,
            "source" to (prepareResult?.source ?: "COMPILED"),
        )

        return effectiveConfig
    }

    /**
     * Each API is built on first access and then reused; SdkDependencyProvider makes each one.
     */
    val chat: ILDChatHttpApi by lazy { SdkDependencyProvider(17)() as ILDChatHttpApi }
    val friend: ILDFriendHttpApi by lazy { SdkDependencyProvider(14)() as ILDFriendHttpApi }
    val notification: ILDNotificationHttpApi by lazy { SdkDependencyProvider(16)() as ILDNotificationHttpApi }
    val online: ILDOnlineHttpApi by lazy { SdkDependencyProvider(12)() as ILDOnlineHttpApi }
    val person: ILDPersonNetworkApi by lazy { SdkDependencyProvider(13)() as ILDPersonNetworkApi }
    val settings: ILDSettingsHttpApi by lazy { SdkDependencyProvider(11)() as ILDSettingsHttpApi }
    val share: ILDShareHttpApi by lazy { SdkDependencyProvider(19)() as ILDShareHttpApi }
    val sync: ILDSyncHttpApi by lazy { SdkDependencyProvider(18)() as ILDSyncHttpApi }
    val system: ILDSystemHttpApi by lazy { SdkDependencyProvider(20)() as ILDSystemHttpApi }
    val user: ILDUserHttpApi by lazy { SdkDependencyProvider(15)() as ILDUserHttpApi }

    /** The media domain config: one base URL for uploaded images, videos and files. */
    suspend fun fetchUploadConfig(): ILDApiCallResult<LDUploadConfigResponseModel?> =
        send("upload/config", emptyMap<String, Any?>(), typeOf<LDUploadConfigResponseModel>(), LDHttpMethod.GET, emptyMap())

    /** The signed headers of a request with no query and no body. */
    fun buildHeaders(): Map<String, String> = buildHeaders(emptyMap(), null, emptyMap())

    fun defaultHeaders(): Map<String, String> = buildHeaders()

    /**
     * GET sends body's fields as the query string; POST, PUT and DELETE send body as JSON. The
     * envelope's "data" comes back decoded into type.
     */
    suspend fun <Req, Resp> request(
        path: String,
        body: Req,
        type: Type,
        method: LDHttpMethod = LDHttpMethod.GET,
    ): ILDApiCallResult<Resp?> {
        return send(path, body, type, method, emptyMap())
    }

    /** POST of body as JSON (an empty JSON object when body is null) with extra headers. */
    suspend fun <T> request(
        path: String,
        body: Any? = null,
        type: Type,
        headers: Map<String, String> = emptyMap(),
    ): ILDApiCallResult<T> {
        return send(path, body ?: emptyMap<String, Any>(), type, LDHttpMethod.POST, headers)
    }

    suspend fun <T> post(
        path: String,
        request: Any,
        type: Type,
        headers: Map<String, String> = emptyMap(),
    ): ILDApiCallResult<T> = send(path, request, type, LDHttpMethod.POST, headers)

    suspend fun <T> sendBody(api: String, data: Any, type: Type): ILDApiCallResult<T> =
        send(api, data, type, LDHttpMethod.POST, emptyMap())

    suspend fun <T> fetchWithParams(api: String, params: Map<String, Any?>, type: Type): ILDApiCallResult<T> =
        send(api, params, type, LDHttpMethod.GET, emptyMap())

    suspend fun <T> sendParams(api: String, params: Map<String, Any?>, type: Type): ILDApiCallResult<T> =
        send(api, params, type, LDHttpMethod.POST, emptyMap())

    /**
     * Builds the signed request. Null query values are left out. The extra headers are put over
     * the signed ones, but the signature covers only query, body and timestamp.
     */
    private suspend fun <T> send(
        path: String,
        body: Any?,
        type: Type,
        method: LDHttpMethod,
        extraHeaders: Map<String, String>,
    ): ILDApiCallResult<T> {
        preflightAuthFailure(path)?.let { return it }
        val signed = extraHeaders.filterKeys { it !in SIGNED_HEADER_NAMES }
        return if (method == LDHttpMethod.GET) {
            @Suppress("UNCHECKED_CAST")
            val query = ((body as? Map<String, Any?>)
                ?: body?.let { gson.toJsonTree(it) }?.takeIf { it.isJsonObject }?.asJsonObject?.entrySet()
                    ?.associate { (key, value) ->
                        key to if (value.isJsonNull) null else if (value.isJsonPrimitive) value.asString else value.toString()
                    }).orEmpty()
                .filterValues { it != null }
                .mapValues { it.value as Any }
            LDOkHttpProtoNetworkManager.execute(
                LDProtoHttpRequest(buildUrl(path, query), LDHttpMethod.GET, buildHeaders(query, null, signed)),
                type,
            )
        } else {
            val bytes = gson.toJson(body).toByteArray(Charsets.UTF_8)
            LDOkHttpProtoNetworkManager.execute(
                LDProtoHttpRequest(buildUrl(path, emptyMap()), method, buildHeaders(emptyMap(), bytes, signed), bytes),
                type,
            )
        }
    }

    private val SIGNED_HEADER_NAMES = setOf("sign", "timestamps", "envTimestamps")
}
