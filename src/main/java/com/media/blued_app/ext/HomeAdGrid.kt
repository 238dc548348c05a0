/*
 * Shows a list of ads in a RecyclerView as a five-column grid and hides the view when the list is
 * null or empty. Each non-blank content URL is first passed to AdImageCache.ensureLoaded. An
 * adapter that this function installed earlier is recognised by the view tag and only gets the new
 * list when the data differs; otherwise a new adapter is built.
 */
package com.media.blued_app.ext

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.talrorel.core.impl.storage.message.db.dao.RoomQueryDispatcher
import com.media.blued_app.entity.AdBean
import com.media.blued_app.util.AdImageCache
import net.bqmwdlcu.kkmhukqm.R

fun RecyclerView.setupHomeGridAd(
    list: List<AdBean>?,
    @LayoutRes layoutId: Int = R.layout.item_round_ad,
    type: Int = R.id.iv,
) {
    // Clearing the tag makes the next non-empty call build a fresh adapter.
    if (list.isNullOrEmpty()) {
        visibility = View.GONE
        adapter = null
        this.tag = null
        return
    }
    visibility = View.VISIBLE
    isNestedScrollingEnabled = false
    overScrollMode = View.OVER_SCROLL_NEVER
    itemAnimator = null
    list.forEach { ad ->
        ad.content?.takeIf(String::isNotBlank)?.let { url ->
            AdImageCache.ensureLoaded(context, url) { RoomQueryDispatcher(24).invoke(it) }
        }
    }

    val currentAdapter = adapter as? BindingAdapter
    if (this.tag == "home_ad_grid" && currentAdapter != null) {
        val oldList = currentAdapter.models
        // Items match on equal non-empty ids, or else on equal non-empty content; two ads with
        // null id and null content never match, so the list is assigned again.
        val sameData = oldList != null && oldList.size == list.size && oldList.indices.all { i ->
            val oldAd = oldList[i] as? AdBean ?: return@all false
            val newAd = list[i]
            if (!oldAd.id.isNullOrEmpty() && oldAd.id == newAd.id) true
            else !oldAd.content.isNullOrEmpty() && oldAd.content == newAd.content
        }
        if (sameData) return
        currentAdapter.models = list
        return
    }

    this.tag = "home_ad_grid"
    grid(5)
    setup {
        addType<AdBean>(layoutId)
        onBind { }
    }.models = list
}
