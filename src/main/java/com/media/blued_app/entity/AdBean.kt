/*
 * Ad record whose nullable fields Gson fills from matching JSON keys, made Parcelable by
 * @Parcelize; items holds nested AppItem entries.
 */
package com.media.blued_app.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class AdBean(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("content")
    val content: String?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("time")
    val time: String?,
    @SerializedName("key")
    val key: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("items")
    var items: List<AppItem>?,
) : Parcelable {
    /**
     * Derived from type, so it is kept out of the parcel; it is true only for the exact lowercase
     * value "image".
     */
    @IgnoredOnParcel
    val isImage get() = type == "image"
}
