package com.media.common.base.serializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Reads booleans that the server sends as true/false, as numbers (non-zero is true) or as the
 * strings of either; writes them as plain JSON booleans.
 */
class BoolSerializer : JsonSerializer<Boolean>, JsonDeserializer<Boolean> {

    override fun serialize(src: Boolean?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(src == true)

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Boolean {
        if (!json.isJsonPrimitive) return false
        val primitive = json.asJsonPrimitive
        return when {
            primitive.isBoolean -> primitive.asBoolean
            primitive.isNumber -> primitive.asInt != 0
            else -> {
                val text = primitive.asString.trim()
                text.equals("true", ignoreCase = true) || (text.toIntOrNull() ?: 0) != 0
            }
        }
    }
}
