/*
 * Parcelable label and link pair deserialized by Gson; both fields are nullable and mutable.
 */
package com.media.blued_app.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class ButtonBean(
    @SerializedName("label") var label: String?,
    @SerializedName("link") var link: String?
) : Parcelable
