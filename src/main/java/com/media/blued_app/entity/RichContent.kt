/*
 * Parcelable, Gson-mapped content block; isImg is true only when type equals "img" exactly, so
 * null or "IMG" gives false.
 */
package com.media.blued_app.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class RichContent (
    @SerializedName("content") var content:String?,
    @SerializedName("type") var type:String?,
    @SerializedName("can_show") var canShow:Boolean
): Parcelable{
    fun isImg():Boolean{
        return type == "img"
    }
}
