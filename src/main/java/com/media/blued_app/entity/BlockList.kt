package com.media.blued_app.entity

import com.google.gson.annotations.SerializedName

/**
 * One page of a block page (home tag, comics, short drama, UP list): its banners, category
 * buttons, media blocks, and the UP section and tab menus where the page has them. Lists the
 * server leaves out are empty.
 */
class BlockList(
    @SerializedName("banner") val banners: List<AdBean> = emptyList(),
    @SerializedName("buttons") val buttons: List<Buttons> = emptyList(),
    @SerializedName("block") val block: List<MediaList> = emptyList(),
    @SerializedName("comics_items") val comicsItems: List<TopTabItem>? = null,
    @SerializedName("ups") val ups: List<UserInfo> = emptyList(),
    @SerializedName("up_title") val upTitle: String? = null,
    @SerializedName("up_filter") val upFilter: String? = null,
    @SerializedName("menus") val menus: List<TopTabItem> = emptyList(),
)
