package com.talrorel.core.impl.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * 用户信息同步到服务端的请求体。
 */
internal data class LDSyncUserReq(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("nation")
    val nation: String? = null,
    @SerializedName("day")
    val day: Int? = null,
    @SerializedName("userPhone")
    val userPhone: String? = null,
    @SerializedName("deviceId")
    val deviceId: String? = null,
    @SerializedName("pwd")
    val pwd: String? = null,
    @SerializedName("salt")
    val salt: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("enable")
    val enable: Int? = null,
    @SerializedName("createTime")
    val createTime: String? = null,
    @SerializedName("updateTime")
    val updateTime: String? = null,
    @SerializedName("del")
    val del: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("sex")
    val sex: String? = null,
    @SerializedName("imgUrl")
    val imgUrl: String? = null,
    @SerializedName("firstLoginTime")
    val firstLoginTime: String? = null,
    @SerializedName("lastLoginTime")
    val lastLoginTime: String? = null,
    @SerializedName("lastLeaveTime")
    val lastLeaveTime: String? = null,
    @SerializedName("lastLoginPlatform")
    val lastLoginPlatform: String? = null,
    @SerializedName("registerPlatform")
    val registerPlatform: String? = null,
    @SerializedName("realName")
    val realName: String? = null,
    @SerializedName("signature")
    val signature: String? = null
)
