package com.talrorel.core.impl.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * 设置好友免打扰状态
 *
 * @param disturbStatus 免打扰状态
 * @param friendId 好友userID
 */

data class LDFriendDisturbReq(
    @SerializedName("disturbStatus")
    val disturbStatus: Int,
    @SerializedName("friendId")
    val friendId: String,

    )
