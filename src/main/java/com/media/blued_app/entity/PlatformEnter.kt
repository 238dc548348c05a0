package com.media.blued_app.entity

import com.google.gson.annotations.SerializedName

class PlatformEnter(@field:SerializedName("auth_url") val authUrl: String? = null)
