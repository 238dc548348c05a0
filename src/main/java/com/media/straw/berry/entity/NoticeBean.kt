/*
 * Gson-mapped, parcelable notice of key, title and content; only content is readable outside the
 * class.
 */
package com.media.straw.berry.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class NoticeBean(
  @SerializedName("key")
  private val key: String,
  @SerializedName("title")
  private val title: String,
  @SerializedName("content")
  val content: String
) : Parcelable
