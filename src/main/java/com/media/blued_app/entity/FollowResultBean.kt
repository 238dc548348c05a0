/*
 * Holds a follow request's result read from JSON with Gson.
 */
package com.media.blued_app.entity

import com.google.gson.annotations.SerializedName

class FollowResultBean(
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("follow_type")
    var followType: Int
) {
    /**
     * True only when followType is 1.
     */
    val isFollow: Boolean
        get() = followType == 1
}
