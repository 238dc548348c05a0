package com.media.blued_app.entity

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

/**
 * One choice of a search filter group (movie|comics|novel|post/filter): its label, the request
 * key it sets and the value it sets it to. The server marks the group's default as selected.
 */
class FilterItem(
    @SerializedName("name") val name: String?,
    @SerializedName("code") val code: String,
    @SerializedName("value") val value: String,
    @SerializedName("select") var select: Boolean = false,
) : BaseObservable() {

    val isSelect: Boolean get() = select
}
