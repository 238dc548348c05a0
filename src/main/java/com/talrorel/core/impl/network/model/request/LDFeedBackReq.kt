/*
 * Holds one feedback submission as a Gson request body, with each field written under its own
 * property name.
 */
package com.talrorel.core.impl.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * Every field is required and non-null, so callers must pass an empty string or list when there is
 * no value.
 */
data class LDFeedBackReq(
    @SerializedName("feedbackType")
    val feedbackType: Int,
    @SerializedName("content")
    val content: String,
    @SerializedName("images")
    val images: List<String>,
    @SerializedName("contactName")
    val contactName: String,
    @SerializedName("contactPhone")
    val contactPhone: String,
)
