/*
 * Gson-mapped AI home payload; filter is kept as raw JSON so that a filter of any JSON shape still
 * deserializes.
 */
package com.media.blued_app.entity

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.annotations.SerializedName

data class AiHomeBean(
    @SerializedName("bg_img")
    val bgImg: String? = null,
    @SerializedName("entry")
    val entry: List<AiEntry>? = null,
    @SerializedName("ad")
    val ad: List<AdBean>? = null,
    @SerializedName("list")
    val list: List<AiHomeVideo>? = null,
    @SerializedName("filter")
    val filterRaw: JsonElement? = null,
) {
    /**
     * Reads the raw filter as text: a missing value or JSON null gives null, a primitive gives its
     * string (the number 3 becomes "3"), and an object or array gives its JSON text.
     */
    val filter: String?
        get() = when (filterRaw) {
            null, is JsonNull -> null
            is JsonPrimitive -> filterRaw.asString
            else -> filterRaw.toString()
        }
}
