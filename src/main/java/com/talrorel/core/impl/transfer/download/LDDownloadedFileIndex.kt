/*
 * Builds a canonical form of a download URL and hashes it with a scope name to get a stable cache
 * key, so the same resource fetched with different signatures or expiry values maps to one key.
 * normalizeUrl does the canonicalising and hashCacheKey depends on it. For http and https URLs it
 * lowercases the scheme and host, drops default ports, user info and the fragment, and turns an
 * empty path into "/". It also filters and sorts the query.
 */
package com.talrorel.core.impl.transfer.download

import com.talrorel.core.impl.storage.LDManagedFileScope
import java.net.URI
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.Locale

internal object LDDownloadedFileIndex {

    fun normalizeUrl(url: String): String {
        val trimmedUrl = url.trim()
        if (trimmedUrl.isBlank()) {
            return ""
        }
        // If parsing fails, or there is no scheme, the scheme is not http or https, or there is no
        // host, the trimmed input comes back with only its fragment cut off.
        val uri = runCatching { URI(trimmedUrl) }.getOrNull() ?: return trimmedUrl.substringBefore('#')
        val scheme = uri.scheme?.lowercase(Locale.US) ?: return trimmedUrl.substringBefore('#')
        if (scheme != "http" && scheme != "https") {
            return trimmedUrl.substringBefore('#')
        }
        val host = uri.host?.lowercase(Locale.US) ?: return trimmedUrl.substringBefore('#')
        val port = when {
            uri.port == -1 -> null
            scheme == "http" && uri.port == 80 -> null
            scheme == "https" && uri.port == 443 -> null
            else -> uri.port
        }
        val normalizedPathRaw = uri.rawPath.orEmpty().ifBlank { "/" }
        // Keys are decoded and lowercased, and a pair is dropped when its key is blank, ignored,
        // or starts with "x-amz-". Pairs are then sorted by key and value, and duplicates are
        // kept. For example, "?Token=z&b=2&A=1" becomes "a=1&b=2", and "flag" becomes "flag=".
        val normalizedQuery = uri.rawQuery?.trim().orEmpty()
            .takeIf { it.isNotBlank() }
            ?.split('&')
            ?.filter { it.isNotBlank() }
            ?.mapNotNull { segment ->
                val key = segment.substringBefore('=').decodeSafely().lowercase(Locale.US)
                if (key.isBlank() || key in ignoredQueryParams || key.startsWith("x-amz-")) {
                    null
                } else {
                    key to segment.substringAfter('=', "").decodeSafely()
                }
            }
            .orEmpty()
            .sortedWith(compareBy<Pair<String, String>> { it.first }.thenBy { it.second })
            .joinToString("&") { (key, value) ->
                "${key.encodeSafely()}=${value.encodeSafely()}"
            }
        return buildString {
            append(scheme)
            append("://")
            append(host)
            if (port != null) {
                append(':')
                append(port)
            }
            append(normalizedPathRaw)
            if (normalizedQuery.isNotBlank()) {
                append('?')
                append(normalizedQuery)
            }
        }
    }

    fun hashCacheKey(
        url: String,
        scope: LDManagedFileScope,
    ): String {
        // The result is the lowercase hex SHA-256 of "scopeName:normalizedUrl", 64 characters
        // long. The scope prefix keeps one URL in two scopes apart.
        val normalizedUrl = normalizeUrl(url)
        return MessageDigest.getInstance("SHA-256")
            .digest("${scope.name}:$normalizedUrl".toByteArray(Charsets.UTF_8))
            .joinToString(separator = "") { "%02x".format(it) }
    }

    private val ignoredQueryParams = setOf(
        "token",
        "sign",
        "signature",
        "sig",
        "expires",
        "expire",
        "exp",
        "timestamp",
        "ts",
        "auth_key",
        "auth",
        "ossaccesskeyid",
        "security-token",
    )

    /**
     * Malformed percent escapes make decoding throw, so the raw text is kept instead.
     */
    private fun String.decodeSafely(): String = runCatching {
        URLDecoder.decode(this, "UTF-8")
    }.getOrDefault(this)

    internal fun String.encodeSafely(): String = runCatching {
        // A literal "+" is encoded as "%2B" first, so this replace only rewrites spaces.
        URLEncoder.encode(this, "UTF-8").replace("+", "%20")
    }.getOrDefault(this)
}
