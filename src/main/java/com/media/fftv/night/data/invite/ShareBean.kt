package com.media.fftv.night.data.invite

import com.google.gson.annotations.SerializedName

/**
 * One invited user in the invite records (user/shareLogs): who and when.
 */
class ShareBean(
    @SerializedName("name") val name: String? = null,
    @SerializedName("time") val time: String? = null,
)
