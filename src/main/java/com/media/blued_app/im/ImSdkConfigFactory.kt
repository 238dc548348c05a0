/*
 * Builds the IM SDK config from trimmed ImPreferences values. It uses the stored host domain, or
 * the default when that is blank.
 */
package com.media.blued_app.im

import com.talrorel.core.common.log.LDLogConfig
import com.talrorel.core.common.log.LDLogLevel
import com.talrorel.core.common.sdk.LDIMConfig

object ImSdkConfigFactory {
    // 未配置基址时使用的默认 IM SDK 基址
    private const val DEFAULT_IM_SDK_HOST = "https://sdk.api.imhost.example"

    /**
     * Removes every trailing slash, not just one; for example, "host/api//" becomes "host/api".
     */
    private fun normalizeBaseUrl(url: String): String {
        var base = url.trim()
        while (base.endsWith("/")) {
            base = base.substring(0, base.length - 1)
        }
        return base
    }

    /**
     * A whitespace-only preference counts as empty and falls back to the default host, which is
     * returned without normalization.
     */
    private fun resolveHostDomain(): String {
        return ImPreferences.hostDomainUrl.trim().let {
            if (it.isNotEmpty()) {
                normalizeBaseUrl(it)
            } else {
                DEFAULT_IM_SDK_HOST
            }
        }
    }

    fun createImConfig(): LDIMConfig {
        val host = resolveHostDomain()
        return LDIMConfig(
            ImPreferences.clientId.trim(),
            ImPreferences.appKey.trim(),
            ImPreferences.clientSecret.trim(),
            host,
            true,
            LDLogConfig(
                false,
                LDLogLevel.INFO,
                "Blued-IM"
            )
        )
    }
}
