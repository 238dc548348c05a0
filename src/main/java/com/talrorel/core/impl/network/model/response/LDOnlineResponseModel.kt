/*
 * Holds one user's presence as decoded by Gson: visibility, online flag, last active and last seen
 * stamps, and platforms.
 */
package com.talrorel.core.impl.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Only userId names its key explicitly; the other fields match their property names.
 */
data class LDOnlineResponseModel(
    @SerializedName("userId") val userId: Long? = null,
    val userName: String? = null,
    val visible: Boolean? = null,
    val online: Boolean? = null,
    val lastActiveAt: Long? = null,
    val lastSeenAt: Long? = null,
    val platforms: List<String>? = null
)
