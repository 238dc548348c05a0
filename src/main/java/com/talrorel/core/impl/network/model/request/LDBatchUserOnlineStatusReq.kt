package com.talrorel.core.impl.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * 批量查询
 *
 * @param sceneType 指明sceneId的含义
 * @param userIds 要查询的用户ID列表
 */
data class LDBatchUserOnlineStatusReq(
    val sceneType: String? = null,
    @SerializedName("sceneId")
    val sceneId: Long? = null,
    @SerializedName("userIds")
    val userIds: List<Long>,
)
