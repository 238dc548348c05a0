@file:JvmName("BindingKt")
@file:JvmMultifileClass

package com.media.blued_app.binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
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

/**
 * Shows the items' images in the banner. An AdBean shows its content image, any other item is
 * taken as an image url; when every item is an AdBean a click opens the clicked ad. A null list
 * empties the banner. owner, when given, starts and stops the banner with its lifecycle; radius
 * rounds the banner's corners (dp).
 */
@JvmOverloads
fun Banner<*, *>.bindBanner(
    items: List<*>?,
    owner: LifecycleOwner? = null,
    radius: Int = 0,
    scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP,
) {
    val list = items.orEmpty()
    val urls = ArrayList<Any?>(list.map { if (it is AdBean) it.content ?: "" else it?.toString() ?: "" })
    @Suppress("UNCHECKED_CAST")
    val banner = this as Banner<Any, BannerAdapterImp>
    banner.setAdapter(BannerAdapterImp(urls, scaleType))
    if (list.all { it is AdBean }) {
        @Suppress("UNCHECKED_CAST")
        banner.setOnBannerListener(BannerClickListener(banner, list as List<Any>, 0))
    }
    if (radius > 0) {
        banner.setBannerRound(radius * resources.displayMetrics.density)
    }
    if (owner != null) {
        banner.addBannerLifecycleObserver(owner)
    }
}

/** The same, called with the banner as its first argument; radius rounds its corners (dp). */
fun bindBanner(banner: Banner<*, *>, items: List<*>?, radius: Int = 0) {
    banner.bindBanner(items, radius = radius)
}

/** A block's or post page's banners, as bindBanner shows them. */
fun Banner<*, *>.bindBanners(items: List<*>?) {
    bindBanner(items)
}

/** As bindBanners. */
fun Banner<*, *>.setBanners(items: List<*>?) {
    bindBanner(items)
}

/** A post list's ads, as bindBanner shows them. */
fun Banner<*, *>.bindAds(items: List<*>?) {
    bindBanner(items)
}

/** The message list's top ads, as bindBanner shows them. */
fun Banner<*, *>.bindAdBanner(items: List<*>?) {
    bindBanner(items)
}

/** A search page's ads in its banner, with corners rounded by radius (dp). */
fun bindBannerAds(banner: Banner<*, *>, ads: List<*>?, radius: Int) {
    banner.bindBanner(ads, radius = radius)
}
