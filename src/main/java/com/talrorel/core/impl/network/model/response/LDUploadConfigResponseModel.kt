/*
 * Carries the single base URL from an upload configuration response, left null when the key is
 * absent.
 */
package com.talrorel.core.impl.network.model.response

import com.google.gson.annotations.SerializedName

data class LDUploadConfigResponseModel(
    @SerializedName(value = "baseUrl")
    val baseUrl: String? = null
)
