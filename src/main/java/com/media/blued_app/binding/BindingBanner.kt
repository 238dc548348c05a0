@file:JvmName("BindingKt")
@file:JvmMultifileClass

package com.media.blued_app.binding

import androidx.databinding.BindingAdapter
import com.media.blued_app.adapter.BannerAdapterImp
import com.media.blued_app.entity.AdBean
import com.youth.banner.Banner

/**
 * Shows the ads' images in the banner; a click opens the ad. A null list empties the banner.
 */
@BindingAdapter("bannerData")
fun setBannerData(banner: Banner<*, *>, items: List<AdBean>?) {
    val ads = items.orEmpty()
    @Suppress("UNCHECKED_CAST")
    (banner as Banner<Any, BannerAdapterImp>)
        .setAdapter(BannerAdapterImp(ArrayList<Any?>(ads.map { it.content })))
        .setOnBannerListener(BannerClickListener(banner, ads, 0))
}
