/*
 * Keeps the active media domain config in an atomic reference that starts at the all-blank
 * default. A refresh first asks the network API for the upload config. On success it spreads one
 * trimmed base URL over image, video and file URLs and saves that config under PREF_KEY. On a
 * failure result, a blank URL or a thrown exception, it instead reads PREF_KEY back through
 * restoreFromLocal. refreshInBackground runs this same sequence on a scope obtained from
 * SdkDependencyProvider.
 */
package com.talrorel.core.impl.media

import androidx.room.SdkDependencyProvider
import com.talrorel.core.impl.network.LDSdkNetworkApiImpl
import com.talrorel.core.impl.network.result.ILDApiCallResult
import com.talrorel.core.impl.storage.ILDPreferenceStore
import com.talrorel.core.impl.utils.log.LDLogRuntime
import com.talrorel.core.impl.utils.log.formatWithStage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

internal object LDMediaDomainConfigManager {
    /**
     * Lazy, so the provider is only queried the first time refreshInBackground launches work.
     */
    private val scope by lazy { SdkDependencyProvider(9)() as CoroutineScope }
    private val preferenceStore: ILDPreferenceStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SdkDependencyProvider(10)() as ILDPreferenceStore
    }
    private val defaultConfig = LDMediaDomainConfig()
    /**
     * Readers get defaultConfig until a refresh or restore sets a value, and the AtomicReference
     * makes that set visible across threads.
     */
    val currentConfig = AtomicReference(defaultConfig)

    suspend fun refreshFromRemoteOrRestoreLocal() {
        // A thrown exception counts the same as a false result, so the local restore still runs
        // instead of the error propagating.
        val refreshedFromRemote = runCatching { refreshFromRemote() }
            .getOrElse {
                LDLogRuntime.error(
                    tag = "LDMediaDomainConfig",
                    message = formatWithStage("MEDIA_DOMAIN", "refresh_fail"),
                    throwable = it
                )
                false
            }
        if (!refreshedFromRemote) {
            restoreFromLocal()
        }
    }

    @JvmStatic
    fun refreshInBackground() {
        // Exceptions from restoreFromLocal are not caught inside refreshFromRemoteOrRestoreLocal,
        // so they are logged here.
        scope.launch {
            runCatching { refreshFromRemoteOrRestoreLocal() }
                .onFailure {
                    LDLogRuntime.error(
                        tag = "LDMediaDomainConfig",
                        message = formatWithStage("MEDIA_DOMAIN", "refresh_fail"),
                        throwable = it
                    )
                }
        }
    }

    suspend fun refreshFromRemote(): Boolean {
        return when (val response = LDSdkNetworkApiImpl.fetchUploadConfig()) {
            is ILDApiCallResult.Failure -> {
                LDLogRuntime.error(
                    tag = "LDMediaDomainConfig",
                    message = formatWithStage("MEDIA_DOMAIN", "refresh_fail"),
                    throwable = null
                )
                false
            }
            is ILDApiCallResult.Success -> {
                // A null value or null baseUrl becomes an empty string, and surrounding whitespace
                // is dropped, so " x " is stored as "x".
                val baseUrl = response.value?.baseUrl?.trim() ?: ""
                if (baseUrl.isBlank()) {
                    LDLogRuntime.error(
                        tag = "LDMediaDomainConfig",
                        message = formatWithStage("MEDIA_DOMAIN", "refresh_fail"),
                        throwable = null
                    )
                    // Returning false leaves both memory and the store untouched, so the caller
                    // falls back to the saved copy.
                    return false
                }
                val config = LDMediaDomainConfig(
                    imageBaseUrl = baseUrl,
                    videoBaseUrl = baseUrl,
                    fileBaseUrl = baseUrl
                )
                // If saveObject then throws, the caller treats the refresh as failed and
                // restoreFromLocal replaces this freshly set value.
                currentConfig.set(config)
                preferenceStore.saveObject(PREF_KEY, config)
                LDLogRuntime.info(
                    tag = "LDMediaDomainConfig",
                    message = formatWithStage("MEDIA_DOMAIN", "refresh_success")
                )
                true
            }
        }
    }

    suspend fun restoreFromLocal() {
        // defaultConfig is passed as the fallback value, and the result is cast back to
        // LDMediaDomainConfig.
        val restored = preferenceStore.getObject(
            PREF_KEY,
            defaultConfig,
            LDMediaDomainConfig::class.java
        ) as LDMediaDomainConfig
        currentConfig.set(
            if (restored.imageBaseUrl.isBlank() && restored.videoBaseUrl.isBlank() && restored.fileBaseUrl.isBlank()) {
            defaultConfig
            } else {
                restored
            }
        )
        LDLogRuntime.info(
            tag = "LDMediaDomainConfig",
            message = formatWithStage("MEDIA_DOMAIN", "restore_success")
        )
    }

    /**
     * Saving and restoring share this key, so changing it makes previously saved configs
     * unreachable.
     */
    private const val PREF_KEY = "ld_media_domain_config"
}
