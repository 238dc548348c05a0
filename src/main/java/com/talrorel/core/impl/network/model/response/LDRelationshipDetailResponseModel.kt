package com.talrorel.core.impl.network.model.response

// 好友关系详情响应模型
data class LDRelationshipDetailResponseModel (
    val friendId: Long? = null,       // 好友ID
    val remark: String? = null,        // 备注
    val createdAt: Long? = null,       // 创建时间
    val updatedAt: Long? = null,       // 更新时间
    val status: Int? = null,           // 状态
    val disturbStatus: Int? = null,    // 免打扰状态
)
