package com.media.blued_app.bean

import com.google.gson.annotations.SerializedName

/**
 * A captcha from system/captcha: the key the answer is sent back with, and the image as Base64
 * PNG (optionally a data URI).
 */
class Captcha(
    @SerializedName("key") val key: String,
    @SerializedName("value") val value: String,
)
