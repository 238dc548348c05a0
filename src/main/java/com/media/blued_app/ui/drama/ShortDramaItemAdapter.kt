/*
 * Adapter that shows each MediaItem with the short drama item layout and hands creation, binding
 * and root clicks to separate handler objects. The itemClickType flag is kept as a public
 * property.
 */
package com.media.blued_app.ui.drama

import androidx.datastore.core.BindingHandler
import com.drake.brv.BindingAdapter
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.ui.cache.CacheAdapterLambda
import net.bqmwdlcu.kkmhukqm.R

class ShortDramaItemAdapter(val itemClickType: Boolean) : BindingAdapter() {
    init {
        addType<MediaItem>(R.layout.item_short_drama)
        onCreate(ShortDramaItemCreateHandler(this))
        onBind(CacheAdapterLambda(10))
        onClick(R.id.root, block = BindingHandler(21))
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
