/*
 * Acts as a list callback for CommonListFragment selected by kind: kind 0 returns the layout id
 * for a MediaItem, and any other kind opens UpActivity for the clicked item's user.
 */
package com.media.blued_app.ui.common

import com.drake.brv.BindingAdapter
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.ui.mine.UpActivity
import net.bqmwdlcu.kkmhukqm.R

class CommonListItemHandler(private val fragment: CommonListFragment, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override final fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val item = p1 as MediaItem

            when (item.type) {
                "ad" -> {
                    // Ad items use the short ad layout only when ad_code is video_mix_vertical;
                    // any other or absent value gives the long one.
                    when (fragment.params["ad_code"]) {
                        "video_mix_vertical" -> R.layout.item_ad_short
                        else -> R.layout.item_ad_long
                    }
                }

                else -> {
                    fragment.getItemLayoutId()
                }
            }
        }

        else -> {
            val holder = p1 as BindingAdapter.BindingViewHolder
            val p = p2 as Int

            val model = com.amazonaws.regions.a_2.i(p, holder, "\$this\$onClick") as MediaItem
            // A null userId makes the click do nothing.
            model.userId?.let { UpActivity.start(fragment.requireContext(), it) }
            Unit
        }
    }
}
