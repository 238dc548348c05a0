package com.talrorel.core.impl.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * 会话投递锚点
 *
 * @param userId 用户ID
 * @param convId 会话ID
 * @param lastDeliveredSeq 已投递到客户端的最大序号
 */
data class LDDeliveryStateReq(
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("convId")
    val convId: String? = null,
    @SerializedName("lastDeliveredSeq")
    val lastDeliveredSeq: Long? = null,
)
