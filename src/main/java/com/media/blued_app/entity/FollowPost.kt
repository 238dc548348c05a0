package com.media.blued_app.entity

import com.google.gson.annotations.SerializedName
import com.media.straw.berry.entity.NoticeBean

/**
 * The header of the followed-posts page (post/follow): banners, a notice, the recommended UP
 * section (title, users, the filter of its "more" page) and the filter its post list is loaded
 * with.
 */
class FollowPost(
    @SerializedName("banner") val banners: List<AdBean>? = null,
    @SerializedName("notice") val notice: NoticeBean? = null,
    @SerializedName("up_title") val upTitle: String? = null,
    @SerializedName("up_filter") val upFilter: String? = null,
    @SerializedName("up_items") val upItems: List<UserInfo>? = null,
    @SerializedName("post_filter") val postFilter: String? = null,
)
