/*
 * Builds the Gson that decodes response data, with lenient readers for String, Long and Int that
 * accept both JSON numbers and JSON strings. createGson registers the three singleton
 * deserializers. Each one turns a missing element or JSON null into null, and otherwise reads the
 * value as a JSON primitive.
 */
package com.talrorel.core.impl.network.support

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import java.lang.reflect.Type

internal object LDNetworkGsonFactory {

    fun createGson(): Gson {
        // Registered only for the boxed java.lang.Long and java.lang.Integer, so Gson uses them
        // for nullable Long?/Int? fields and generic arguments, while primitive long and int
        // fields keep Gson's built-in handling.
        return GsonBuilder()
            .registerTypeAdapter(String::class.java, StringJsonDeserializer)
            .registerTypeAdapter(Long::class.javaObjectType, LongJsonDeserializer)
            .registerTypeAdapter(Int::class.javaObjectType, IntJsonDeserializer)
            .create()
    }

    object StringJsonDeserializer : JsonDeserializer<String> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): String? {
            if (json == null || json is JsonNull) {
                return null
            }
            // asJsonPrimitive throws for a JSON object or array, so those shapes fail here rather
            // than returning null.
            val primitive = json.asJsonPrimitive
            return when {
                primitive.isString -> primitive.asString
                // A number becomes its text, so 42 yields "42". A boolean falls to the else branch
                // and yields "true" or "false".
                primitive.isNumber -> primitive.asNumber.toString()
                else -> json.toString()
            }
        }
    }

    object LongJsonDeserializer : JsonDeserializer<Long> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): Long? {
            if (json == null || json is JsonNull) {
                return null
            }
            val primitive = json.asJsonPrimitive
            return when {
                primitive.isNumber -> if (primitive.isNumber) primitive.asNumber.toLong() else primitive.asString.toLong()
                // The string is trimmed first: " 42 " gives 42, while "" or "abc" gives null
                // instead of throwing.
                primitive.isString -> primitive.asString.trim().takeIf(String::isNotEmpty)?.toLongOrNull()
                else -> null
            }
        }
    }

    object IntJsonDeserializer : JsonDeserializer<Int> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): Int? {
            if (json == null || json is JsonNull) {
                return null
            }
            val primitive = json.asJsonPrimitive
            return when {
                primitive.isNumber -> primitive.asInt
                // As with Long, "007" gives 7, and a blank or non-numeric string gives null.
                primitive.isString -> primitive.asString.trim().takeIf(String::isNotEmpty)?.toIntOrNull()
                else -> null
            }
        }
    }
}
