/*
 * Holds one blocked user's id, name, avatar, phone and creation time, with every field optional.
 */
package com.talrorel.core.impl.network.model.friend

data class LDBlockedUser(
    // 用户id
    val userId: String? = null,
    // 用户名称
    val name: String? = null,
    // 用户头像
    val avatarUrl: String? = null,

    val phone: String? = null,
    // 创建时间
    val createdAt: Long? = null
)
