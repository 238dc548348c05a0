package com.media.blued_app.adapter

import android.app.Activity
import com.drake.brv.BindingAdapter
import com.media.blued_app.bean.BannerWrapper
import net.media.app.R

class BannerAdapter : BindingAdapter() {
    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    init {
        addType<BannerWrapper>(R.layout.item_banner_header)
        onFastClick(R.id.ivWorldCupEnter) {
            // -1 means the holder is no longer bound to a position, so the click is ignored.
            val position = bindingAdapterPosition.takeIf { it != -1 } ?: return@onFastClick Unit
            val event = getModel<BannerWrapper>(position).takeIf { true } ?: return@onFastClick Unit
            (context as? Activity)?.let {
                // Jump type 1 opens the in-app screen. Any other value opens worldCupPath in a web
                // view.
                if (event.worldCupJumpType == 1) {
                    openWorldCup(it,name = event.worldCupName, biLikeCount = event.worldCurLikeCount, shareCount = event.worldCurShareCount)
                } else {
                    WebViewEventActivity.launch(context, event.worldCupPath, title = event.worldCupTitle, notifyActivity = WorldCupActivity::class.qualifiedName)
                }
            }
        }
    }

}
