package com.media.blued_app.entity.message

import com.google.gson.annotations.SerializedName

/** One page of the customer-service chat: the FAQ, the support portrait and the messages. */
class ChatHome(
    @field:SerializedName("faq") val faq: List<FaqItem>? = null,
    @field:SerializedName("sys_img") val sysImg: String? = null,
    @field:SerializedName("message") val message: List<MessageBean>? = null,
)
