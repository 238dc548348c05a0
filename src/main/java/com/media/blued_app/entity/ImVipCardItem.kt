/*
 * Holds one card offer as Gson reads it: a priced, day-limited item whose rights list carries
 * ImVipRight entries, with every absent key left null.
 */
package com.media.blued_app.entity

import com.google.gson.annotations.SerializedName

data class ImVipCardItem(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("desc")
    val desc: String? = null,
    @SerializedName("img")
    val img: String? = null,
    @SerializedName("price")
    val price: Int? = null,
    @SerializedName("days")
    val days: Int? = null,
    @SerializedName("rights")
    val rights: List<ImVipRight>? = null
)
