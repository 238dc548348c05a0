/*
 * Parcelable app listing entry deserialized by Gson; the JSON key android_url fills url, and
 * @Parcelize generates the parcel code so the entry can travel in Intents or Bundles.
 */
package com.media.blued_app.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class AppItem(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("download")
    val download: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("android_url")
    val url: String?
) : Parcelable
