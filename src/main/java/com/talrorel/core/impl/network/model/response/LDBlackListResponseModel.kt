/*
 * One entry in a blacklist response: the blocked user's id, name, avatar and phone, plus a
 * creation time.
 */
package com.talrorel.core.impl.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * createdAt has no SerializedName, so it uses a JSON key that matches its field name.
 */
data class LDBlackListResponseModel(
    @SerializedName("blockedUserAvatar")
    val blockedUserAvatar: String? = null,

    @SerializedName("blockedUserId")
    val blockedUserId: Long? = null,

    @SerializedName("blockedUserName")
    val blockedUserName: String? = null,

    @SerializedName("blockedUserPhone")
    val blockedUserPhone: String? = null,

    val createdAt: Long? = null
)
