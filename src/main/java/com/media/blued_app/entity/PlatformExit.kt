/*
 * Gson reply to leaving the platform, holding a nullable balance.
 */
package com.media.blued_app.entity

import com.google.gson.annotations.SerializedName

data class PlatformExit(@field:SerializedName("balance") val balance: Int? = null)
