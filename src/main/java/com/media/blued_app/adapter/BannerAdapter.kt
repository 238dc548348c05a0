/*
 * Binds BannerWrapper models to the banner header layout. A fast click on the world-cup enter
 * image opens that wrapper's wcLink through AdRouter, but only when the adapter's context is an
 * Activity.
 */
package com.media.blued_app.adapter

import android.app.Activity
import com.drake.brv.BindingAdapter
import com.media.blued_app.AdRouter
import com.media.blued_app.bean.BannerWrapper
import net.media.app.R

class BannerAdapter : BindingAdapter() {
    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    init {
        addType<BannerWrapper>(R.layout.item_banner_header)
        onFastClick(R.id.ivWorldCupEnter) {
            // RecyclerView reports -1 when the row has no adapter position, for example while it
            // is being removed. Such clicks are dropped.
            val position = bindingAdapterPosition.takeIf { it != -1 } ?: return@onFastClick Unit
            val event = getModel<BannerWrapper>(position).takeIf { true } ?: return@onFastClick Unit
            (context as? Activity)?.let {
                // The enter image opens the world-cup link like any other ad link.
                AdRouter.openUrl(it, event.wcLink)
            }
        }
    }

}
