package com.media.blued_app.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * One tab or filter of a navigation bar from the server (SystemInfo's navs, a page's top and child
 * navs, a block's menus): its name, the filter query or key/value pair its list is loaded with,
 * its style, and whether it starts selected. Pages pass it in their arguments, as a Parcelable or
 * a Serializable.
 */
@Parcelize
class TopTabItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("name") val name: String = "",
    @SerializedName("key") val key: String? = null,
    @SerializedName("filter") val filter: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("img") val img: String? = null,
    @SerializedName("style") val style: String? = null,
    @SerializedName("position") val position: String? = null,
    @SerializedName("select") var select: Boolean = false,
    @SerializedName("is_hot") val isHot: Boolean = false,
    @SerializedName("is_new") val isNew: Boolean = false,
    @SerializedName("type") val type: String? = null,
) : Parcelable, Serializable {

    /** The tab's title. */
    val showName: String get() = name
}
