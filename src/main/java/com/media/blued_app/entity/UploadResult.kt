/*
 * Pairs an upload reply's status flag with an optional error message and file data.
 */
package com.media.blued_app.entity

import com.google.gson.annotations.SerializedName

class UploadResult(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("error")
    val error: String?,
    @SerializedName("data")
    val data: UploadFile?
)
