/*
 * Holds one user's full profile as Gson reads it from a network response, including phone, code,
 * privacy switches and whether a password is set.
 */
package com.talrorel.core.impl.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so any key missing from the JSON leaves that
 * field null.
 */
data class LDUserDetailResponseModel(
    val id: Long? = null,
    @SerializedName("userPhone")
    val userPhone: String? = null,
    @SerializedName("userCode")
    val userCode: String? = null,
    val name: String? = null,
    val sex: String? = null,
    @SerializedName("imgUrl")
    val imgUrl: String? = null,
    val enable: Int? = null,
    val createTime: String? = null,
    val signature: String? = null,
    @SerializedName("hasPwd")
    val hasPwd: Boolean? = null,
    @SerializedName("allowFriendAdd")
    val allowFriendAdd: Boolean? = null,
    @SerializedName("showOnlineStatus")
    val showOnlineStatus: Boolean? = null,
    @SerializedName("accountId")
    val accountId: String? = null
)
