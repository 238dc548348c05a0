package com.media.blued_app.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A group of ads of one type (SystemInfo's "layer" ads); the app-center layer holds its apps in
 * [data].
 */
@Parcelize
class TypeAdBean(
    @SerializedName("type") val type: String? = null,
    @SerializedName("items") val items: List<AdBean>? = null,
    @SerializedName("data") val data: AdBean? = null,
) : Parcelable
