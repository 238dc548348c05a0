/*
 * Holds a smaller user profile than the detail model, with only identity, avatar, name, sex and
 * signature.
 */
package com.talrorel.core.impl.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Keys absent from the JSON leave fields null.
 */
data class LDUserSearchResponseModel(
    @SerializedName("accountId")
    val accountId: String? = null,
    val id: Long? = null,
    @SerializedName("imgUrl")
    val imgUrl: String? = null,
    val name: String? = null,
    val sex: String? = null,
    val signature: String? = null
)
