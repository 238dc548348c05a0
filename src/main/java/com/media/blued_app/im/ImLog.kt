/*
 * Builds one-line log summaries of IM login and SDK settings from ImPreferences, masking the token
 * and client secret.
 */
package com.media.blued_app.im

object ImLog {

    fun loginSummary(): String {
        return "imUserId=${ImPreferences.imUserId} imToken=${mask(ImPreferences.imToken)}"
    }

    fun sdkConfigSummary(): String {
        return buildString {
            append("appId=${ImPreferences.clientId.trim()}")
            append(" appKey=${ImPreferences.appKey.trim()}")
            append(" appSecret=${mask(ImPreferences.clientSecret)}")
            append(" dynamicConfigDomain=${ImPreferences.hostDomainUrl.trim().ifBlank { "<default>" }}")
            append(" wsUrl=${ImPreferences.wsUrl.trim().ifBlank { "<empty>" }}")
        }
    }

    fun mask(value: String?): String {
        val text = value?.trim().orEmpty()
        if (text.isEmpty()) return "<empty>"
        // For example, a 10-character value yields its first 4 characters, ***, its last 4 and
        // (10), while 8 or fewer show only the length.
        if (text.length <= 8) return "***(${text.length})"
        return "${text.take(4)}***${text.takeLast(4)}(${text.length})"
    }
}
