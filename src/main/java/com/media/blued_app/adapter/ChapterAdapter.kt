package com.media.blued_app.adapter

import androidx.fragment.app.FragmentManager
import com.drake.brv.BindingAdapter
import com.media.blued_app.entity.ChapterItem
import net.media.app.R

/**
 * Chapters of the comic or novel [parentId]. A readable chapter opens its reader, a VIP chapter the
 * VIP screen, and a coin chapter goes to [adapterParams], which runs the coin unlock. Without a
 * [manager] (the readers' drawers) the rows use the compact light style and the readers set their
 * own row click.
 */
class ChapterAdapter(
    parentId: String,
    manager: FragmentManager? = null,
    isComics: Boolean = true,
    adapterParams: (Any?) -> Any?
) : BindingAdapter() {
    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    init {
        addType<ChapterItem>(R.layout.item_chapter)
        onBind(ChapterBinder(0, manager == null, isComics))
        onFastClick(R.id.root, ChapterClickHandler(manager, parentId, { adapterParams(it) }, isComics))
    }

}
