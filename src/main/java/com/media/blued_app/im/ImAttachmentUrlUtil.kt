/*
 * Turns chat attachment strings into loadable sources. Content and file URIs, existing absolute
 * file paths and http(s) URLs pass through unchanged, and relative paths are joined to a host.
 * Paths containing /prod/image/ go to the fixed CDN constant, and all other paths go to the avatar
 * domain from ImPreferences, normalised to an https origin with no trailing slash.
 */
package com.media.blued_app.im

import android.net.Uri
import java.io.File

object ImAttachmentUrlUtil {
    private const val DEFAULT_PROD_IMAGE_CDN = "https://cdn.imstorage.example"

    /**
     * The domain is read again on every access, so a change to ImPreferences.avatarUrl applies
     * from the next call.
     */
    private val avatarDomain: String
        get() = normalizeDomain(ImPreferences.avatarUrl)

    /**
     * Null or blank input gives an empty string, and whitespace is trimmed before any check.
     */
    fun resolveChatAttachmentUrl(url: String?): String {
        val value = url?.trim().orEmpty()
        if (value.isEmpty()) return ""
        // A leading slash counts as local only if that file exists; otherwise the value is treated
        // as a relative server path.
        if (
            value.startsWith("content://") ||
            value.startsWith("file://") ||
            (value.startsWith("/") && File(value).exists())
        ) {
            return value
        }
        if (value.startsWith("http://", ignoreCase = true) || value.startsWith("https://", ignoreCase = true)) {
            return value
        }
        // Only relative, non-local values reach here, so the result is either a host-joined path
        // or the input itself.
        return resolveForCoil(value)
    }

    /**
     * Content and file schemes count as local without checking the file; a bare path counts only
     * if the file exists, and an http(s) URL never does.
     */
    fun isLocalPlayableUrl(url: String): Boolean {
        val target = url.trim()
        return when {
            target.isEmpty() -> false
            target.startsWith("content://") || target.startsWith("file://") -> true
            isRemoteUrl(target) -> false
            else -> File(target).exists()
        }
    }

    fun isRemoteUrl(url: String): Boolean {
        val target = url.trim()
        return target.startsWith("http://", ignoreCase = true) || target.startsWith("https://", ignoreCase = true)
    }

    private fun resolveForCoil(url: String): String {
        if (isLocalMediaSource(url)) return url
        if (!isAbsoluteUrl(url)) return resolveRelativeImMediaUrl(url)
        if (shouldRewriteCdnUrl(url)) {
            return resolveCdnUrl(url).ifEmpty { url }
        }
        return url
    }

    private fun resolveRelativeImMediaUrl(url: String): String {
        // Example: img/prod/image/a.jpg becomes the CDN constant followed by
        // /img/prod/image/a.jpg; a slash is inserted only when the path lacks one.
        if (shouldKeepOriginalCdnHost(url)) {
            val cdn = DEFAULT_PROD_IMAGE_CDN.trimEnd('/')
            return if (url.startsWith("/")) "$cdn$url" else "$cdn/$url"
        }
        val domain = avatarDomain
        // With no avatar domain configured, the relative path comes back unchanged.
        if (domain.isEmpty()) return url
        return if (url.startsWith("/")) "$domain$url" else "$domain/$url"
    }

    private fun shouldRewriteCdnUrl(url: String): Boolean {
        if (isLocalMediaSource(url)) return false
        if (shouldKeepOriginalCdnHost(url)) return false
        if (!isAbsoluteUrl(url)) return true
        val domain = avatarDomain
        if (domain.isEmpty()) return false
        return isDifferentHost(url, domain)
    }

    /**
     * Matches the substring anywhere in the string, ignoring case, not only at the start of the
     * path.
     */
    private fun shouldKeepOriginalCdnHost(url: String): Boolean =
        url.trim().lowercase().contains("/prod/image/")

    private fun isLocalMediaSource(url: String): Boolean =
        url.startsWith("content://") ||
            url.startsWith("file://") ||
            (url.startsWith("/") && File(url).exists())

    private fun isAbsoluteUrl(url: String): Boolean =
        url.startsWith("http://", ignoreCase = true) || url.startsWith("https://", ignoreCase = true)

    private fun isDifferentHost(url: String, cdnDomain: String): Boolean {
        try {
            val cdnHost = Uri.parse(cdnDomain).host.orEmpty()
            val urlHost = Uri.parse(url).host.orEmpty()
            if (cdnHost.isNotEmpty() && urlHost.isNotEmpty()) {
                return !cdnHost.equals(urlHost, ignoreCase = true)
            }
        } catch (_: Exception) {
        }
        return false
    }

    private fun resolveCdnUrl(url: String): String {
        val domain = avatarDomain
        if (domain.isEmpty()) return if (isAbsoluteUrl(url)) url else ""
        if (isAbsoluteUrl(url)) return replaceDomain(url, domain)
        return if (url.startsWith("/")) "$domain$url" else "$domain/$url"
    }

    private fun normalizeDomain(domain: String): String {
        val trimmed = domain.trim().trimEnd('/')
        if (trimmed.isEmpty()) return ""
        return if (
            trimmed.startsWith("http://", ignoreCase = true) ||
            trimmed.startsWith("https://", ignoreCase = true)
        ) trimmed else "https://$trimmed"
    }

    private fun replaceDomain(url: String, domain: String): String = try {
        val parsed = Uri.parse(url)
        val path = parsed.encodedPath.orEmpty()
        buildString {
            append(domain.trimEnd('/'))
            append(path)
            parsed.encodedQuery?.let {
                append('?')
                append(it)
            }
            parsed.encodedFragment?.let {
                append('#')
                append(it)
            }
        }
    } catch (_: Exception) {
        url
    }
}
