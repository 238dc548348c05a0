package com.media.blued_app.entity

import com.google.gson.annotations.SerializedName

/** The ranking page's filters (movie/rankingFilter): its type tabs and its time ranges. */
class RankFilter(
    @SerializedName("type") val typeItems: List<TopTabItem>? = null,
    @SerializedName("time") val timeItems: List<TopTabItem>? = null,
)
