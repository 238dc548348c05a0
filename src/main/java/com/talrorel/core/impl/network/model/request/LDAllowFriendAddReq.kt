/*
 * Carries one boolean flag, written by Gson under the key allowFriendAdd.
 */
package com.talrorel.core.impl.network.model.request

import com.google.gson.annotations.SerializedName

data class LDAllowFriendAddReq(
    @SerializedName("allowFriendAdd")
    val allowFriendAdd: Boolean
)
