/*
 * Tag record that Gson fills from JSON into mutable properties, with a local isChecked selection
 * flag and pay and VIP flags derived from ico.
 */
package com.media.blued_app.entity

import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * isChecked has no JSON mapping and defaults to false, but as a constructor property it is still
 * written to and read from the Parcel.
 */
@Parcelize
class TagItem(
     @SerializedName("id")var id:String?,
     @SerializedName("name")var name:String?,
     @SerializedName("value")var value:String?,
     @SerializedName("num")var num:String?,
     @SerializedName("img")var img:String?,
     @SerializedName("block_id")var blockId:String?,
     @SerializedName("block_name")var blockName:String?,
     @SerializedName("position")var position:String?,
     @SerializedName("post_count")var postCount:String?,
     @SerializedName("post_click")var postClick:String?,
     @SerializedName("follow")var follow:String?,
     @SerializedName("description")var description:String?,
     @SerializedName("has_follow")var hasFollow:Boolean,
     @SerializedName("ico")var ico:String?,
    var isChecked:Boolean = false
    ):BaseObservable() , Parcelable{

    /**
     * True only when ico is exactly "money"; a null ico or any other text gives false.
     */
    val isPay:Boolean
    get() {
        return "money" == ico
    }

    /**
     * Computed on every read like isPay, so changing ico updates both flags, and they can never
     * both be true.
     */
    val isVip : Boolean
    get() {
        return "vip" == ico
    }

}
