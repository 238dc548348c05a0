package com.talrorel.core.impl.network.model.friend

/**
 * Map status with LDFriendStatus.from, which turns null or unmatched values into Unknown.
 */
data class LDFriend(
    // 好友id
    val friendId: String? = null,
    // 好友备注
    val remark: String? = null,
    // 好友建立时间
    val createdAt: Long? = null,
    // 状态 0 正常 1 已删除 2 被拉黑
    val status: Int? = null,

    val updatedAt: Long? = null,

    val disturbStatus: Int? = null
)
