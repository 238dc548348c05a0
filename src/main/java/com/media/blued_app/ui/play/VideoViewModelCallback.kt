/*
 * Writes results into VideoViewModel's live values according to type. Type 0 takes a VideoDetail
 * and fills the detail, the comment result and three flags. Types 1 and 2 take a ResultBean status
 * for the followed and favorited flags, and any other type takes a FollowResultBean for the liked
 * flag.
 */
package com.media.blued_app.ui.play

import com.media.blued_app.entity.FollowResultBean
import com.media.blued_app.entity.ResultBean
import com.media.blued_app.entity.VideoDetail

class VideoViewModelCallback(private val viewModel: VideoViewModel, private val type: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val it = p1 as VideoDetail
                viewModel.videoDetail.value = it
                // An empty or null link list leaves _commentResult as it was.
                if (it.linkList.isNullOrEmpty().not()) {
                    viewModel._commentResult.value = it.linkList?.first()
                }
                viewModel._favorited.value = it.hasFavorite
                viewModel._followed.value = it.hasLove
                viewModel._liked.value = it.author?.isFollow
            }

            1 -> {
                val it = p1 as ResultBean
                viewModel._followed.postValue(it.status)
            }

            2 -> {
                val it = p1 as ResultBean
                viewModel._favorited.postValue(it.status)
            }

            else -> {
                val it = p1 as FollowResultBean
                viewModel._liked.postValue(it.isFollow)
            }
        }
    }
}
