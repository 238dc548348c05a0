package com.media.blued_app.entity

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

/**
 * One avatar the user can pick (user avatar list): its image url and the value user/updateInfo
 * stores; isChecked marks the one picked in the dialog.
 */
class AvatarItem(
    @SerializedName("img") val img: String? = null,
    @SerializedName("value") val value: String? = null,
    var isChecked: Boolean = false,
) : BaseObservable()
