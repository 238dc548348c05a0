/*
 * Token record mapped from JSON by Gson: user identity, token text, expiry and validity, a
 * password-setup flag, and optional chat and tenant settings, all parcelable.
 */
package com.media.blued_app.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * ip has no SerializedName, so Gson matches it to the key "ip"; the nine trailing properties
 * default to null, and expired_at and isImVip stay unparsed strings.
 */
@Parcelize
class Token(
     @SerializedName("user_id")var userId:String?,
     var ip:String?,
     @SerializedName("expired_at")var expired_at:String?,
     @SerializedName("token")var token:String?,
     @SerializedName("is_valid")var isValid:Boolean,

     @SerializedName("username")var userName:String?,
     @SerializedName("channel_name")var channelName:String?,
     @SerializedName("set_pwd")var needSetPwd:Boolean,

    @SerializedName("im_user_id") var imUserId:String? = null,
    @SerializedName("im_token") var imToken:String? = null,
    @SerializedName("ws_url") var wsUrl:String? = null,
    @SerializedName("host_domain_url") var hostDomainUrl:String? = null,
    @SerializedName("merchant_code") var merchantCode:String? = null,
    @SerializedName("tenant_code") var tenantCode:String? = null,
    @SerializedName("client_id") var clientId:String? = null,
    @SerializedName("client_secret") var clientSecret:String? = null,
    @SerializedName("is_im_vip") var isImVip:String? = null,
    ):Parcelable
