/*
 * Drives the ad panel shown above a chat: bindTopAd finds the banner, title and close views inside
 * the container, keeps only ads whose content is non-blank, and hides the container when none
 * remain. Otherwise it shows the first kept ad's name and hands every kept ad to the banner
 * carousel. Container clicks and banner page clicks both go through AdRouter.openAd, while the
 * close button only hides the container.
 */
package com.media.blued_app.im

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.media.blued_app.AdRouter
import com.media.blued_app.Constants
import com.media.blued_app.adapter.BannerAdapterImp
import com.media.blued_app.entity.AdBean
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import net.bqmwdlcu.kkmhukqm.R

object ImChatAdBinder {

    private fun forwardChatBannerClick(context: Context, bean: AdBean) {
        AdRouter.openAd(context, bean)
    }

    internal fun forwardTopAdClick(ad: AdBean, container: View) {
        forwardChatBannerClick(container.context, ad)
    }

    private fun forwardTopAdHide(container: View, closeButton: View) {
        container.visibility = View.GONE
    }

    private fun bindChatBanner(banner: Banner<Any, BannerAdapter<Any, *>>?, ads: List<AdBean>, owner: LifecycleOwner) {
        // Returns early so a missing banner view or an empty list leaves the carousel untouched.
        if (banner == null || ads.isEmpty()) return
        banner.clipToOutline = true
        banner.setOutlineProvider(Constants.ROUND_PROVIDER)
        banner.addBannerLifecycleObserver(owner)
        // Null content becomes an empty string, though ads coming from bindTopAd already have
        // non-blank content.
        val urls = ads.map { it.content ?: "" }
        banner.setAdapter(BannerAdapterImp(ArrayList<Any?>(urls)))
        // One ad gives false and three ads give true, so intercept is enabled only when there is
        // more than one page.
        banner.setIntercept(ads.size != 1)
        // The position indexes the same list the URLs came from, so page n opens ads[n].
        banner.setOnBannerListener { _, position ->
            forwardChatBannerClick(banner.context, ads[position])
        }
        banner.start()
    }

    fun bindTopAd(container: View?, ads: List<AdBean>?, lifecycleOwner: LifecycleOwner) {
        if (container == null) return
        val banner = container.findViewById<Banner<Any, BannerAdapter<Any, *>>>(R.id.chat_top_banner)
        val tvTitle = container.findViewById<TextView>(R.id.tv_ad_title)
        val closeButton = container.findViewById<View>(R.id.img_ad_close)
        val effectiveAds = (ads ?: emptyList()).filter { !it.content.isNullOrBlank() }
        if (effectiveAds.isEmpty()) {
            container.visibility = View.GONE
            return
        }
        val ad = effectiveAds.first()
        container.visibility = View.VISIBLE
        tvTitle?.text = ad.name ?: ""
        bindChatBanner(banner, effectiveAds, lifecycleOwner)
        // This always opens the first kept ad, whichever banner page is currently showing.
        container.setOnClickListener { forwardTopAdClick(ad, container) }
        closeButton?.setOnClickListener { forwardTopAdHide(container, closeButton) }
    }
}
