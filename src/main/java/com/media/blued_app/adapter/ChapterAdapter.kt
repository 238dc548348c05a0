package com.media.blued_app.adapter

import androidx.fragment.app.FragmentManager
import com.drake.brv.BindingAdapter
import com.media.blued_app.entity.ChapterItem
import com.media.blued_app.ui.mh.comics.ComicsReadActivity
import com.media.blued_app.ui.mh.novel.NovelPlayActivity
import com.media.blued_app.ui.mh.novel.NovelReadActivity
import com.media.blued_app.ui.mine.VipActivity
import net.media.app.R

/**
 * Chapters of the comic or novel [parentId]. A readable chapter opens its reader, a VIP chapter the
 * VIP screen, and a coin chapter goes to [adapterParams], which runs the coin unlock. Without a
 * [manager] (the readers' drawers) the rows use the compact light style.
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
        onFastClick(R.id.root) {
            // A click on an item with no bound model is ignored.
            val model = getModelOrNull<ChapterItem>() ?: return@onFastClick Unit
            if (model.canView) {
                // A null id is sent as an empty string.
                when {
                    isComics -> ComicsReadActivity.start(context, model.id ?: "", parentId)
                    model.isAudio -> NovelPlayActivity.start(context, model.id ?: "", parentId)
                    else -> NovelReadActivity.start(context, model.id ?: "", parentId)
                }
            } else if (model.type == "vip") {
                VipActivity.start(context)
            } else {
                adapterParams(model)
            }
        }
    }

}
