package com.talrorel.core.impl.network

import com.talrorel.core.impl.bootstrap.LDSdkRuntimeConfig
import com.talrorel.core.impl.network.config.LDCompiledNetworkConfigProvider
import com.talrorel.core.impl.network.config.LDResolvedNetworkConfig
import com.talrorel.core.impl.network.runtime.LDNetworkRuntime
import com.talrorel.core.impl.network.support.LDBaseNetworkSupport
import com.talrorel.core.impl.network.support.LDNetworkGsonFactory
import com.talrorel.core.impl.utils.log.describe
import com.talrorel.core.impl.utils.log.formatWithStage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

internal object LDSdkNetworkApiImpl : LDBaseNetworkSupport(), ILDNetworkManager {

    init {
        // Runs once, when the object is first initialised; the Gson instance it returns is not
        // kept here.
        LDNetworkGsonFactory.createGson()
    }

    /**
     * Resolves the network config, installs it as LDNetworkRuntime.defaultConfig and returns it. A
     * failure while preparing is logged and the compiled primary config is used instead, so this
     * step never throws.
     */
    fun prepareAndConfigure(): LDResolvedNetworkConfig {
        val primary = LDCompiledNetworkConfigProvider.primary
        val runtimeConfig = LDSdkRuntimeConfig.get()
        val secondaryRaw = LDCompiledNetworkConfigProvider.secondary
        // A null or blank dynamicConfigDomain keeps the compiled secondary requestDomain;
        // otherwise the trimmed runtime value replaces it.
        val secondary = secondaryRaw.copy(
            requestDomain = runtimeConfig.dynamicConfigDomain.orEmpty().trim().ifBlank { secondaryRaw.requestDomain },
        )
        val prepareResult = runCatching {
            // Blocks the calling thread until the dynamic config is ready.
            runBlocking(Dispatchers.IO) {
                LDDynamicNetworkConfigManager.prepareResult(
                    primary = primary,
                    secondary = secondary,
                )
            }
        }.getOrElse { error ->
            formatWithStage(
                "NETWORK_CONFIG",
                "prepare_fallback_compiled",
                "error" to error.describe(),
            )

            null
        }

        // A thrown exception and a result with no config both fall back to primary.
        val effectiveConfig = prepareResult?.config ?: primary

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

    val commonApi: ILDCommonNetworkApi = commonHttpApi

    val uploadApi: ILDUploadHttpApi = uploadHttpApi

    /**
     * Each API is built on first access and then reused.
     */
    val chat: ILDChatHttpApi by lazy {
        LDChatHttpApiImpl()
    }
    val groupApi by lazy {
        LDGroupHttpApiImpl()
    }
    val conversationApi by lazy {
        LDConversationHttpApiImpl()
    }
    val friend: ILDFriendHttpApi by lazy {
        LDFriendHttpApiImpl()
    }
    val blackListApi by lazy {
        ILDBlackListApi::class.java.create()
    }
    val pushApi by lazy {
        ILDPushTokenApi::class.java.create()
    }
    val configApi by lazy {
        ILDConfigHttpApi::class.java.create()
    }
    val mediaApi by lazy {
        ILDMediaProxyApi::class.java.create()
    }
    val reportApi by lazy {
        ILDReportApi::class.java.create()
    }
    val settingsApi by lazy {
        ILDSettingsApi::class.java.create()
    }

}
