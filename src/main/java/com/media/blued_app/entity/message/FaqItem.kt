package com.media.blued_app.entity.message

import com.google.gson.annotations.SerializedName

/** One FAQ entry: the question and the answer sent back when it is tapped. */
class FaqItem(
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("content") val content: String? = null,
)
