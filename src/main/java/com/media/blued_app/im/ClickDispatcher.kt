/*
 * Routes a view click to one of several actions picked by the integer kind, casting the untyped
 * owner and payload to whatever type that branch expects.
 */
package com.media.blued_app.im

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.media.blued_app.entity.AdBean
import com.media.common.base.databinding.RefreshListLayoutBinding
import com.youth.banner.adapter.BannerAdapter

class ClickDispatcher(
    val kind: Int,
    val owner: Any?,
    val payload: Any?,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // Kind 0 hands the ad payload and the owner view to ImChatAdBinder; a payload or owner
            // of another type throws ClassCastException here.
            0 -> ImChatAdBinder.forwardTopAdClick(payload as AdBean, owner as View)
            1 -> {
                val list = (payload as RefreshListLayoutBinding).list
                list.bindingAdapter
            }

            // The banner library's own item click, which it sets on the holder's item view.
            else -> (payload as RecyclerView.ViewHolder).itemView.callOnClick()
        }
    }
}
