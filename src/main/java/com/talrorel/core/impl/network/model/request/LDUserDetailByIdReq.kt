/*
 * Request body wrapping one non-null string, which Gson serializes under the key "data".
 */
package com.talrorel.core.impl.network.model.request

import com.google.gson.annotations.SerializedName

internal data class LDUserDetailByIdReq(
    @SerializedName("data")
    val data: String
)
