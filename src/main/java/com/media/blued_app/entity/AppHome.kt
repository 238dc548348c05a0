/*
 * Gson-mapped app home payload holding banner and ad lists, grouped apps and hot apps, each of
 * which may be null.
 */
package com.media.blued_app.entity

import com.google.gson.annotations.SerializedName

class AppHome(
    @SerializedName("banner")
    val banner: List<AdBean>?,
    @SerializedName("ad_items")
    val adItems: List<AdBean>?,
    @SerializedName("group_items")
    val groupItems: List<GroupApp>?,
    @SerializedName("hot_items")
    val hotItems: List<AppItem>?
)
