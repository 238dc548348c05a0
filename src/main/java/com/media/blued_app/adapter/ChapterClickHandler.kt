/*
 * Handles clicks on chapter rows. A chapter the user can view opens the comic reader, the audio
 * player or the novel reader, each given the chapter id and the source. A locked chapter is sent
 * by its type to the onBuy callback or to the VIP screen.
 */
package com.media.blued_app.adapter

import androidx.fragment.app.FragmentManager
import com.drake.brv.BindingAdapter
import com.media.blued_app.entity.ChapterItem
import com.media.blued_app.ui.mh.comics.ComicsReadActivity
import com.media.blued_app.ui.mh.novel.NovelPlayActivity
import com.media.blued_app.ui.mh.novel.NovelReadActivity
import com.media.blued_app.ui.mine.VipActivity

class ChapterClickHandler(
    val fragmentManager: FragmentManager?,
    val source: String?,
    val onBuy: (ChapterItem) -> Unit,
    val isComic: Boolean,
    ) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        val item = holder.getModel<ChapterItem>()
        // When fragmentManager is null, the click does nothing at all.
        if (fragmentManager != null) {
            if (item.canView) {
                // A null source blocks navigation even for viewable chapters. A missing chapter id
                // is passed on as an empty string.
                source?.let {
                    // isComic is checked before isAudio, so a comic chapter never opens the audio
                    // player.
                    when {
                        isComic -> ComicsReadActivity.start(holder.context, item.id ?: "", it)
                        item.isAudio -> NovelPlayActivity.start(holder.context, item.id?:"", it)
                        else -> NovelReadActivity.start(holder.context, item.id?:"", it)
                    }
                }
            } else {
                // Locked chapters whose type is neither "money" nor "vip" are ignored.
                when (item.type) {
                    "money" -> onBuy(item)
                    "vip" -> VipActivity.start(holder.context)
                }
            }
        }
    }
}
