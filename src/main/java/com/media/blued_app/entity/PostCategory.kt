/*
 * Parcelable Gson model of a post block: its category info, id and name, plus category tags and
 * ordering tabs, all nullable.
 */
package com.media.blued_app.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class PostCategory(
    @SerializedName("cat_info")
    val catInfo: TagItem?,
    @SerializedName("block_id")
    val blockId: String?,
    @SerializedName("block_name")
    val blockName: String?,
    @SerializedName("categories")
    val categories: List<TagItem>?,
    @SerializedName("orders")
    val orders: List<TopTabItem>?
) : Parcelable
