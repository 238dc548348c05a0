/*
 * Turns a stored media path into a loadable address: absolute URLs and local schemes pass through,
 * paths under known device storage roots become file URIs, and any other path is joined to a base
 * URL picked by scene and type from the current domain config. resolveImageUrl is the shorthand
 * for main-scene images.
 */
package com.talrorel.core.impl.media

import java.io.File

internal object LDMediaDomainUrlResolver {
    fun resolveUrl(
        url: String?,
        type: LDMediaUrlType,
        scene: LDMediaUrlScene
    ): String? {
        // Reads the config once, so every base lookup in this call uses the same snapshot.
        val config = LDMediaDomainConfigManager.currentConfig.get()

        val raw = url?.trim().orEmpty()
        // Null, empty or whitespace-only input yields null instead of a bare base URL.
        if (raw.isBlank()) return null

        // 绝对地址或本地协议：直接放行，不进行域名拼接。
        if (raw.startsWith("http://", ignoreCase = true) ||
            raw.startsWith("https://", ignoreCase = true) ||
            raw.startsWith("data:", ignoreCase = true) ||
            raw.startsWith("blob:", ignoreCase = true) ||
            raw.startsWith("file:", ignoreCase = true) ||
            raw.startsWith("content://", ignoreCase = true)
        ) {
            return raw
        }

        if (
            raw.startsWith("/data/") ||
            raw.startsWith("/storage/") ||
            raw.startsWith("/sdcard/") ||
            raw.startsWith("/mnt/") ||
            raw.startsWith("/private/") ||
            raw.startsWith("/var/")
        ) {
            // For example, "/sdcard/a.jpg" becomes "file:/sdcard/a.jpg".
            return File(raw).toURI().toString()
        }

        val base = when (scene) {
            LDMediaUrlScene.Main -> when (type) {
                LDMediaUrlType.Image -> config.imageBaseUrl
                LDMediaUrlType.Video -> config.videoBaseUrl
                LDMediaUrlType.File -> config.fileBaseUrl
                LDMediaUrlType.Unknown -> config.fileBaseUrl
            }

            // Thumbnails always use the image base, whatever the media type.
            LDMediaUrlScene.Thumb -> config.imageBaseUrl
        }.trim()

        // 未配置对应域名时，不进行拼接，原样返回。
        if (base.isBlank()) return raw

        val normalizedBase = base.trimEnd('/')
        val normalizedPath = raw.trim().trimStart('/')
        return "$normalizedBase/$normalizedPath"
    }
}

internal fun resolveImageUrl(url: String?): String? {
    return LDMediaDomainUrlResolver.resolveUrl(
        url = url,
        type = LDMediaUrlType.Image,
        scene = LDMediaUrlScene.Main
    )
}
