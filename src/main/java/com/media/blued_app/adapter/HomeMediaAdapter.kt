package com.media.blued_app.adapter

import com.drake.brv.BindingAdapter
import com.media.blued_app.bean.SearchType
import com.media.blued_app.entity.MediaList
import net.bqmwdlcu.kkmhukqm.R

class HomeMediaAdapter(type: SearchType) : BindingAdapter() {
    /**
     * This is true only for Video, Comics, Cartoon and Short; every other SearchType gives false.
     */
    val showsVideo: Boolean = type in listOf(SearchType.Video,
        SearchType.Comics,
        SearchType.Cartoon,
        SearchType.Short)

    init {
        addType<MediaList>(R.layout.item_block_video)
        onBind {
        }
        // Both views run the same search click with the bound model and position.
        onClick(R.id.txtMore, R.id.btn_more) {
            SearchClickHandler(type, 1).invoke(this, layoutPosition)
        }
        R.id.img_ad.onClick {

        }
    }
}
