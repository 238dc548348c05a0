package com.talrorel.core.impl.network.transport

import com.google.gson.JsonObject

/**
 * A missing, null or non-text "message" field yields the fallback.
 */
internal fun extractMessage(json: JsonObject, fallbackMessage: String): String {
    return runCatching {
        json.get("message")?.asString ?: fallbackMessage
    }.getOrElse { fallbackMessage }
}
