package com.talrorel.core.impl.network.model.account

import com.google.gson.annotations.SerializedName

/**
 * 用户基础资料（不可变数据模型）。
 * 为兼容后端不同命名，使用 \@SerializedName 注解映射备用字段名；例如将后端的 `userId` 映射到 `id`。
 *
 */
data class LDUserProfile(
    @SerializedName(value = "id", alternate = ["userId"])
    val id: String,
    val userCode: String? = null,
    val name: String? = null,
    @SerializedName(value = "avatarUrl", alternate = ["imgUrl"])
    val avatarUrl: String? = null,
    @SerializedName(value = "phone", alternate = ["userPhone"])
    val phone: String? = null,
    val imToken: String? = null,
    val signature: String? = null,
    val sex: String? = null,
    val createTime: String? = null,
    val enable: Int? = null,
    val hasPwd: Boolean? = null,
    val allowFriendAdd: Boolean? = null,
    val showOnlineStatus: Boolean? = null,
    val accountId: String? = null,
)
