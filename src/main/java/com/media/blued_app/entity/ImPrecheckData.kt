/*
 * Gson maps a precheck reply here; as every parameter has a default, a missing allow reads false
 * and the other fields stay null.
 */
package com.media.blued_app.entity

import com.google.gson.annotations.SerializedName

data class ImPrecheckData(
    @SerializedName("allow")
    val allow: Boolean = false,
    @SerializedName("msg_type")
    val msgType: String? = null,
    @SerializedName("cost")
    val cost: Int? = null,
    @SerializedName("balance")
    val balance: Int? = null
)
