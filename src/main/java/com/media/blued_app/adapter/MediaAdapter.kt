/*
 * Lists MediaItem rows whose layout is picked for each item. Tapping a row's root opens
 * VideoDetailActivity with that item's id.
 */
package com.media.blued_app.adapter

import com.drake.brv.BindingAdapter
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.ui.play.VideoDetailActivity
import net.bqmwdlcu.kkmhukqm.R

class MediaAdapter(val source: String) : BindingAdapter() {
    init {
        // The row layout follows the block's style (ClickActionHandler type 0).
        addType<MediaItem> { ClickActionHandler(this@MediaAdapter, 0).invoke(this, it) as Int }
        onClick(R.id.root) {
            // The tap does nothing when there is no model or its id is null.
            getModelOrNull<MediaItem>()?.id?.let {
                VideoDetailActivity.start(context, it, null)
            }
        }
    }
}
