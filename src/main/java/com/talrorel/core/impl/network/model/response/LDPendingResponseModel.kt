package com.talrorel.core.impl.network.model.response

import com.google.gson.annotations.SerializedName

// 待验证请求响应模型

data class LDPendingResponseModel (
    val createdAt: Long? = null,     // 申请时间
    val expireTime: Long? = null,    // 请求过期时间
    @SerializedName("friendId") // 目标用户的id
    val friendId: Long? = null,
    val handleTime: Long? = null,    // 处理时间
    val id: Long? = null,            // 请求记录ID
    val message: String? = null,     // 请求消息
    val status: Int? = null,         // 请求状态
    val updatedAt: Long? = null      // 更新时间
)
