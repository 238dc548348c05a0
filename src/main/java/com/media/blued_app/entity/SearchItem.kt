package com.media.blued_app.entity

import com.google.gson.annotations.SerializedName

/**
 * A search page's keywords from the server (movie|comics|novel|post/keywords): the hot keywords and
 * the ads shown above them.
 */
class SearchItem(
    @SerializedName("items") val items: List<TopTabItem>?,
    @SerializedName("ads") val ads: List<AdBean>?,
)
