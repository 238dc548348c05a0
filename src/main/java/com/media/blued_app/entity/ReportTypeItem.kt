/*
 * Gson-mapped report category that accepts either id or type_id, and either name or title, from
 * the server.
 */
package com.media.blued_app.entity

import com.google.gson.annotations.SerializedName

data class ReportTypeItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("type_id") val typeId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("title") val title: String? = null
) {
    /**
     * A blank id such as "  " falls back to the trimmed typeId, and when both are missing the
     * result is an empty string.
     */
    fun resolvedId(): String = id?.trim().orEmpty().ifEmpty { typeId?.trim().orEmpty() }
    fun resolvedName(): String = name?.trim().orEmpty().ifEmpty { title?.trim().orEmpty() }
}
