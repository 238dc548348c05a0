package com.talrorel.core.impl.network.model.account

/**
 * 用户详情（数据类字段使用 val，保证不可变）。
 *
 */
data class LDUserDetail(
    val id: String? = null,
    val userPhone: String? = null,
    val userCode: String? = null,
    val name: String? = null,
    val avatarUrl: String? = null,
    val signature: String? = null,
    val sex: String? = null,
    val enable: Int? = null,
    val createTime: String? = null,
    val hasPwd: Boolean? = null,
    val allowFriendAdd: Boolean? = null,
    val showOnlineStatus: Boolean? = null,
    val accountId: String? = null
)
