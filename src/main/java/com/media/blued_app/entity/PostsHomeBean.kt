/*
 * Holds the post home screen data decoded by Gson: banners, a notice, a block name and id, a
 * category limit, category tags and order tabs.
 */
package com.media.blued_app.entity

import com.google.gson.annotations.SerializedName
import com.media.straw.berry.entity.NoticeBean

/**
 * Every property defaults to null, so any key missing from the JSON stays null. max_show_cat_num
 * arrives as text and must be parsed before use as a number.
 */
class PostsHomeBean(
    @SerializedName("banner") var banners: List<AdBean>? = null,
    @SerializedName("post_notice") var notice: NoticeBean? = null,
    @SerializedName("block_name") var blockName: String? = null,
    @SerializedName("max_show_cat_num") var maxNum: String? = null,//max_show_cat_num
    @SerializedName("block_id") var blockId: String? = null,
    @SerializedName("categories") var categories: MutableList<TagItem>? = null,
    @SerializedName("orders") var orders: MutableList<TopTabItem>? = null,

)
