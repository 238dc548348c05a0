/*
 * Binds MediaList blocks into item_block_video rows: header titles, an optional ad image, block
 * contents, and the more and refresh buttons. Taps on txtMore or btn_more go to SearchClickHandler
 * with the row position.
 */
package com.media.blued_app.adapter

import androidx.core.view.isVisible
import com.drake.brv.BindingAdapter
import com.media.blued_app.bean.SearchType
import com.media.blued_app.databinding.ItemBlockVideoBinding
import com.media.blued_app.entity.MediaList
import com.media.blued_app.ext.loadImage
import net.bqmwdlcu.kkmhukqm.R

class HomeMediaAdapter(type: SearchType) : BindingAdapter() {
    /**
     * This is true only for Video, Comics, Cartoon and Short, and other types never show the more
     * or refresh buttons.
     */
    val showsVideo: Boolean = type in listOf(SearchType.Video,
        SearchType.Comics,
        SearchType.Cartoon,
        SearchType.Short)

    init {
        addType<MediaList>(R.layout.item_block_video)
        onBind {
            val item = getModel<MediaList>()
            getBinding<ItemBlockVideoBinding>().apply {
                header.tvTitle.text = item.name
                header.tvSub.text = item.subName
                imgAd.isVisible = item.ad != null
                imgAd.loadImage(item.ad?.content)
                block.setBlock(item, type)
                // Both buttons also stay hidden when the block has no items.
                btnMore.isVisible = showsVideo && item.items.isNotEmpty()
                btnRefresh.isVisible = showsVideo && item.items.isNotEmpty()
            }
        }
        onClick(R.id.txtMore, R.id.btn_more) {
            // layoutPosition is the row's position at the moment of the click.
            SearchClickHandler(type, 1).invoke(this, layoutPosition)
        }
        R.id.img_ad.onClick {

        }
    }
}
