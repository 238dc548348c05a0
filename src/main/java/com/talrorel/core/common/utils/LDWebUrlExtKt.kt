package com.talrorel.core.common.utils

private val webUrlRegex = Regex(
    pattern = "^(((http[s]{0,1}|ftp)://[a-zA-Z0-9.\\-]+\\.[a-zA-Z]{2,4}(:\\d+)?(/[a-zA-Z0-9.\\-~!@#\$%^&*+?:_/=<>]*)?)|(www\\.[a-zA-Z0-9.\\-]+\\.[a-zA-Z]{2,4}(:\\d+)?(/[a-zA-Z0-9.\\-~!@#\$%^&*+?:_/=<>]*)?)|([a-zA-Z0-9]+\\.[a-zA-Z]{2,4}(:\\d+)?(/[a-zA-Z0-9.\\-~!@#\$%^&*+?:_/=<>]*)?))\$",
    option = RegexOption.IGNORE_CASE
)

fun String.isWebUrl(): Boolean {
    val value = trim()
    if (value.isBlank()) return false
    if (!webUrlRegex.matches(value)) return false
    return true
}

fun String.normalizeWebUrl(): String {
    val value = trim()
    // Blank input trims to "" and is returned as is, with no scheme added.
    if (value.isBlank()) return value
    return if (value.startsWith("http://", ignoreCase = true) ||
        value.startsWith("https://", ignoreCase = true) ||
        value.startsWith("ftp://", ignoreCase = true)
    ) {
        value
    } else {
        "https://$value"
    }
}
