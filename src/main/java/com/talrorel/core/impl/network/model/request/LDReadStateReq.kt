package com.talrorel.core.impl.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * 会话级已读请求
 * @param userId 用户ID
 * @param convId 会话ID
 * @param lastReadSeq 最后已读消息序列号
 * @param updatedAt 更新时间戳
 */
internal data class LDReadStateReq(
    @SerializedName("userId")
    val userId: String? = null,

    @SerializedName("convId")
    val convId: String? = null,

    @SerializedName("lastReadSeq")
    val lastReadSeq: Long? = null,

    @SerializedName("updatedAt")
    val updatedAt: Long? = null
)
