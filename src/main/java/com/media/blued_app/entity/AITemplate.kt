/*
 * Gson-mapped pair of an image and a video, each with a URL and a separate value string.
 */
package com.media.blued_app.entity

import com.google.gson.annotations.SerializedName

class AITemplate(
    @SerializedName("image_url")
    var imageUrl: String,
    @SerializedName("image_value")
    var imageValue: String,

    @SerializedName("video_url")
    var videoUrl: String,
    @SerializedName("video_value")
    var videoValue: String,
)
