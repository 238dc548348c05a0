/*
 * Parcelable holder filled by Gson from banner, top_nav and child_nav; the mutable filter and
 * selectNav hold the current choice and, as constructor properties, travel with the parcel.
 */
package com.media.blued_app.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class ImageBtGameBean(
    @SerializedName("banner")
    val banners: List<AdBean>?,
    @SerializedName("top_nav")
    val nav: List<TopTabItem>?,
    @SerializedName("child_nav")
    val subNav: List<TopTabItem>?,
    var filter: String? = null,
    var selectNav: TopTabItem? = null,//当前选中的topTab
) : Parcelable
