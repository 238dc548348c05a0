package com.media.blued_app.adapter

import androidx.databinding.ViewDataBinding
import com.drake.brv.BindingAdapter
import com.media.blued_app.Constants
import com.media.blued_app.bean.SearchType
import com.media.blued_app.entity.MediaItem
import net.media.app.BR
import net.media.app.R

class ComicsAdapter(type: SearchType, textFormatType: Int) : BindingAdapter() {
    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    init {
        // Only Comics uses the comic layout and ComicsCardActivity. Every other SearchType gets
        // the novel layout and NovelCardActivity.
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
            when (type) {
                SearchType.Comics -> startActivity<ComicsCardActivity> {
                    putExtra(Constants.Extras.Id, mediaItem.id)
                    putExtra(Constants.Extras.Title, mediaItem.title)
                    // Both card screens receive the same extras: id, title and a snapshot of the
                    // item.
                    putExtra(Constants.Extras.ListItem, mediaItem.snapshot())
                }
                else -> startActivity<NovelCardActivity> {
                    putExtra(Constants.Extras.Id, mediaItem.id)
                    putExtra(Constants.Extras.Title, mediaItem.title)
                    putExtra(Constants.Extras.ListItem, mediaItem.snapshot())
                }
            }
        }
    }

}
