package com.media.blued_app.entity

import com.google.gson.annotations.SerializedName

/**
 * The short-video follow page (movie/douyinFollow): with followed uploaders, their list and the
 * filter of their videos; with none, the uploaders to follow.
 */
class FollowShort(
    @SerializedName("follow_count") val followCount: Int = 0,
    @SerializedName("follow_items") val followItems: List<UserInfo>? = null,
    @SerializedName("hot_up_items") val hotUpItems: List<UserInfo>? = null,
    @SerializedName("filter") val filter: String? = null
)
