/*
 * Wraps one required requestId string, which Gson writes under the same key.
 */
package com.talrorel.core.impl.network.model.request

import com.google.gson.annotations.SerializedName

data class LDFriendRequestReq(
    @SerializedName("requestId")
    val requestId: String,
)
