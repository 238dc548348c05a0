package com.media.blued_app.binding

import com.media.blued_app.AdRouter
import com.media.blued_app.entity.AdBean
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener

/**
 * Types 0 and 1 open items[position] as an AdBean, so those items must be AdBean or the cast
 * throws. Any other type opens the clicked item when it is an AdBean, as the chat banner does.
 */
class BannerClickListener(val banner: Banner<*, *>, val items: List<Any>, val type: Int) : OnBannerListener<Any?> {
    override fun OnBannerClick(data: Any?, position: Int) {
        if (type == 0) {
            banner.context.let { AdRouter.openAd(it, items[position] as AdBean) }
        }
        else if (type == 1) {
            banner.context.let { AdRouter.openAd(it, items[position] as AdBean) }
        }
        else {
            AdRouter.openAd(banner.context, items[position] as? AdBean)
        }
    }
}
