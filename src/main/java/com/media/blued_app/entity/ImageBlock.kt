package com.media.blued_app.entity

import com.google.gson.annotations.SerializedName

/**
 * One block of the image or game square (post/imageBlock, post/gameBlock): its title, how its
 * posts are laid out ("1" is a horizontal row), the filter of its "more" page and its posts.
 */
class ImageBlock(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("style") val style: String? = null,
    @SerializedName("filter") val filter: String? = null,
    @SerializedName("items") val items: List<PostItem>? = null,
)
