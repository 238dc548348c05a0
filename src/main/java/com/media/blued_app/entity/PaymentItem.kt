/*
 * Payment method read by Gson and passable as a Parcelable, with a selection flag for the UI.
 */
package com.media.blued_app.entity

import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class PaymentItem(
    @SerializedName("payment_id")
    val id: String? = null,
    @SerializedName("payment_ico")
    val ico: String? = null,
    @SerializedName("payment_name")
    val name: String? = null,
    @SerializedName("type")
    val type: String? = null
) : BaseObservable(), Parcelable {

    /**
     * Excluded from the parcel, so a copy rebuilt from a Parcel starts unselected.
     */
    @IgnoredOnParcel
    var isSelect = false

}
