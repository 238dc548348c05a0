/*
 * Reads an optional JSON text into LDCustomMessageExtraPayload, keeping the trimmed raw text and
 * pulling out a trimmed type and a positive height. Parse and conversion errors give nulls rather
 * than exceptions.
 */
package com.talrorel.core.impl.chat.codec

import com.google.gson.JsonParser

internal object LDCustomMessageExtraParser {
    @JvmStatic
    fun parse(raw: String?): LDCustomMessageExtraPayload {
        val extra = raw?.trim().orEmpty()
        if (extra.isBlank()) {
            return LDCustomMessageExtraPayload()
        }
        val element = runCatching {
            JsonParser.parseString(extra).asJsonObject
        }.getOrNull()
        // Invalid JSON, or JSON that is not an object such as an array, keeps only rawJson.
        val obj = element
            ?: return LDCustomMessageExtraPayload(rawJson = extra)

        val type = obj.get("type")
            ?.takeIf { !it.isJsonNull }
            ?.let { node -> runCatching { node.asString }.getOrNull() }
            ?.trim()
            ?.takeIf { it.isNotBlank() }

        val height = obj.get("height")
            ?.takeIf { !it.isJsonNull }
            ?.let { node ->
                val numericValue = runCatching { node.asInt }.getOrNull()
                // A height can be a JSON number or a numeric string. A string like " 120 " fails
                // asInt, is trimmed on this second try, and yields 120. A value of 0, a negative
                // number or "abc" yields null.
                numericValue ?: runCatching {
                    node.asString.trim().toIntOrNull()
                }.getOrNull()
            }
            ?.takeIf { it > 0 }

        return LDCustomMessageExtraPayload(
            rawJson = extra,
            type = type,
            height = height
        )
    }
}
