/*
 * Fills the reading screen with one fetched chapter: its title, the page models for the image
 * adapter, the page count and a scroll back to the first page. If the detail or its content is
 * missing, the total shows 0. Kind 1 also refreshes the previous and next visibility through
 * handler kind 3.
 */
package com.media.blued_app.ui.mh.comics

import com.media.blued_app.databinding.ActivityComicsReadBinding
import com.media.blued_app.entity.ChapterItem

class ComicsReadChapterBinder(
    private val chapter: ChapterItem,
    private val activity: ComicsReadActivity,
    private val kind: Int,
) : (ActivityComicsReadBinding) -> Unit {
    override fun invoke(p1: ActivityComicsReadBinding) {
        when (kind) {
            0 -> {
                p1.tvTitle.text = chapter.detail?.name
                activity.imgAdapterLazy.value.models = chapter.detail?.content
                val value = chapter.detail?.content?.size ?: 0
                p1.tvTotal.text = value.toString()
                p1.rv.scrollToPosition(0)
            }

            else -> {
                p1.tvTitle.text = chapter.detail?.name
                activity.imgAdapterLazy.value.models = chapter.detail?.content
                p1.rv.scrollToPosition(0)
                val value = chapter.detail?.content?.size ?: 0
                p1.tvTotal.text = value.toString()
                // Kind 3 reads chapterIndex and the chapterList size to decide which navigation
                // buttons stay visible.
                activity.bodyBinding(ComicsReadActionHandler(activity, 3))
            }
        }
    }

}
