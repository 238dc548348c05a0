/*
 * Gson-mapped AI item whose code, name and img are nullable and default to null.
 */
package com.media.blued_app.entity

import com.google.gson.annotations.SerializedName

data class AiEntry(
    @SerializedName("code") val code: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("img") val img: String? = null,
)
