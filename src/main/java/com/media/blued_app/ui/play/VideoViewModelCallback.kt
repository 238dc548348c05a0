package com.media.blued_app.ui.play

import com.media.blued_app.entity.FollowResultBean
import com.media.blued_app.entity.ResultBean
import com.media.blued_app.entity.VideoDetail

/**
 * type 0 takes a VideoDetail, 1 and 2 take a ResultBean, and any other value takes a
 * FollowResultBean.
 */
class VideoViewModelCallback(private val viewModel: VideoViewModel, private val type: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val it = p1 as VideoDetail
                viewModel.videoDetail.k(it)
                if (it.linkList.isNullOrEmpty().not()) {
                    // Only the first link is published. A null or empty list leaves _commentResult
                    // unchanged.
                    viewModel._commentResult.k(it.linkList?.first())
                }
                viewModel._favorited.k(it.hasFavorite)
                // _followed takes hasLove and _liked takes the author's isFollow, the same fields
                // that types 1 and 3 update later.
                viewModel._followed.k(it.hasLove)
                viewModel._liked.k(it.author?.isFollow)
            }

            1 -> {
                val it = p1 as ResultBean
                viewModel._followed.j(it.status)
            }

            2 -> {
                val it = p1 as ResultBean
                viewModel._favorited.j(it.status)
            }

            else -> {
                val it = p1 as FollowResultBean
                viewModel._liked.j(it.isFollow)
            }
        }
    }
}
