package com.media.blued_app.bean

import com.google.gson.annotations.SerializedName

/** The online customer-service entry: the page it opens. */
class OnlineServiceBean(
    @SerializedName("url") val url: String,
)
