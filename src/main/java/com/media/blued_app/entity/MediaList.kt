package com.media.blued_app.entity

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so Gson builds it through the no-argument constructor and a list the
 * server leaves out is empty. displayItems is items until it is assigned; page is mutable so paging
 * can advance it.
 */
class MediaList(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("img")
    val img: String? = null,
    @SerializedName("sub_name")
    val subName: String? = null,
    @SerializedName("style")
    val style: String? = null,
    @SerializedName("filter")
    val filter: String? = null,
    @SerializedName("ico")
    val ico: String? = null,
    @SerializedName("page_size")
    val pageSize: Int = 0,
    @SerializedName("page")
    var page: Int = 0,
    @SerializedName("ad")
    val ad: AdBean? = null,
    @SerializedName("items")
    var items: List<MediaItem> = emptyList(),
    @SerializedName("banner")
    var ads: List<AdBean> = emptyList()
) {
    /** 展示用列表，初始为 [items] */
    var displayItems: List<Any>? = null
        get() = field ?: items
}
