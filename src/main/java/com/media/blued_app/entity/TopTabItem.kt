package com.media.blued_app.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One tab or filter of a navigation bar from the server (SystemInfo's navs, a page's top and child
 * navs): its name, the filter query its list is loaded with, and its child items.
 */
@Parcelize
class TopTabItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("position") val position: String? = null,
    @SerializedName("filter") val filter: String? = null,
    @SerializedName("style") val style: String? = null,
    @SerializedName("key") val key: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("img") val img: String? = null,
    @SerializedName("items") val items: List<TopTabItem>? = null,
    var select: Boolean = false,
) : Parcelable
