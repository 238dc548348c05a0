package com.media.blued_app.entity.message

/** The FAQ row of the chat list: the support portrait and its questions. */
class FaqData(val headImg: String?, val faqItems: List<FaqItem>?)
