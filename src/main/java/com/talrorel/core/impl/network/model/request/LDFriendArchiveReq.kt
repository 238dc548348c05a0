package com.talrorel.core.impl.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * 好友归档请求
 *
 * @param friendId 好友ID
 * @param archive 是否归档
 */
data class LDFriendArchiveReq(
    @SerializedName("friendId")
    val friendId: String,
    @SerializedName("archive")
    val archive: Boolean,
)
