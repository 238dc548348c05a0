package com.media.blued_app.adapter

import androidx.databinding.ViewDataBinding
import com.drake.brv.BindingAdapter
import com.media.blued_app.bean.SearchType
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.ui.mh.comics.ComicsDetailActivity
import net.media.app.BR
import net.media.app.R

class ComicsAdapter(type: SearchType, textFormatType: Int) : BindingAdapter() {
    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    init {
        // Only Comics uses the comic layout. Every other SearchType gets the novel layout.
        val initLayoutRes = if ((type == SearchType.Comics)) {
            R.layout.item_comics_short
        } else {
            R.layout.item_novel_short
        }
        addType<MediaItem>(initLayoutRes)
        onBind {
            getBinding<ViewDataBinding>().setVariable(BR.textFormatType, textFormatType)
        }
        onFastClick(R.id.root) {
            // A click on an item with no bound model is ignored.
            val mediaItem = getModelOrNull<MediaItem>() ?: return@onFastClick Unit
            // Comics open the detail screen as comics; every other SearchType opens it as a novel.
            ComicsDetailActivity.start(
                context, mediaItem.id, if (type == SearchType.Comics) SearchType.Comics else SearchType.Novel
            )
        }
    }

}
