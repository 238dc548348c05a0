/*
 * Gson model of a payment reply: a type, a jump flag with its URL, order ids and a message.
 */
package com.media.blued_app.entity

import com.google.gson.annotations.SerializedName

class PayBean {
    @SerializedName("type")
    var type: String? = null

    /**
     * Stays false when the key is absent.
     */
    @SerializedName("need_jump")
    var needJump = false

    @SerializedName("url")
    var url: String? = null

    @SerializedName("order_id")
    var orderId: String? = null

    @SerializedName("order_sn")
    var orderSn: String? = null

    @SerializedName("order_type")
    var orderType: String? = null

    @SerializedName("msg")
    var msg: String? = null
}
