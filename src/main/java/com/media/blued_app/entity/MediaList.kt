package com.media.blued_app.entity

import com.google.gson.annotations.SerializedName

/**
 * displayItems copies items only at construction, so a later reassignment of items does not update
 * it; page is mutable so paging can advance it.
 */
class MediaList(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("img")
    val img: String?,
    @SerializedName("sub_name")
    val subName: String?,
    @SerializedName("style")
    val style: String?,
    @SerializedName("filter")
    val filter: String?,
    @SerializedName("ico")
    val ico: String?,
    @SerializedName("page_size")
    val pageSize: Int,
    @SerializedName("page")
    var page: Int,
    @SerializedName("ad")
    val ad: AdBean?,
    @SerializedName("items")
    var items: List<MediaItem> = emptyList(),
    @SerializedName("banner")
    var ads: List<AdBean> = emptyList()
) {
    /** 展示用列表，初始为 [items] */
    var displayItems: List<Any>? = items
}
