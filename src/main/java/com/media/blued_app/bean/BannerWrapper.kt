/*
 * Groups the banner ads with an optional notice and optional entry-link fields.
 */
package com.media.blued_app.bean

import com.media.blued_app.entity.AdBean
import com.media.straw.berry.entity.NoticeBean

/**
 * Only banner is required; every other field defaults to null or false.
 */
data class BannerWrapper(
    val banner: List<AdBean>,
    val notice: NoticeBean? = null,
    val showWorldCupEnter: Boolean = false,
    val wc_banner: String? = null,
    val wcLink: String? = null,
)
