/*
 * Request body holding one non-null image URL, which Gson serializes under the key "imgUrl".
 */
package com.talrorel.core.impl.network.model.request

import com.google.gson.annotations.SerializedName

internal data class LDUpdateUserHeadImgReq(
    @SerializedName("imgUrl")
    val imgUrl: String
)
