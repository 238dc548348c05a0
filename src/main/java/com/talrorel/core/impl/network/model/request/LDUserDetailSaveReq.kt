/*
 * Request body holding the profile fields to save, each written by Gson under the JSON key in its
 * annotation.
 */
package com.talrorel.core.impl.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, and Gson's default settings leave null fields out of the JSON.
 */
data class LDUserDetailSaveReq(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("signature")
    val signature: String? = null,

    @SerializedName("imgUrl")
    val imgUrl: String? = null,

    @SerializedName("userPhone")
    val userPhone: String? = null
)
