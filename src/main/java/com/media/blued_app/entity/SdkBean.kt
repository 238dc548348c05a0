/*
 * Gson-mapped, parcelable response holding a numeric code, an optional message and an optional
 * string data payload.
 */
package com.media.blued_app.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SdkBean(
    @SerializedName("code") val code: Int,
    @SerializedName("msg") val msg: String?,
    @SerializedName("data") val data: String?
) : Parcelable
