package com.talrorel.core.impl.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * 添加好友请求体
 *
 * @param friendId 好友id
 * @param sceneCode 好友场景码
 * @param targetId 目标ID
 */
data class LDAddFriendReq(
    @SerializedName("friendId")
    val friendId: String,
    @SerializedName("sceneCode")
    val sceneCode: Int,
    @SerializedName("targetId")
    val targetId: String? = null,
    @SerializedName("message")
    val message: String? = null,
)
