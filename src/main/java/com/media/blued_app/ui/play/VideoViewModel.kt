package com.media.blued_app.ui.play

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.media.blued_app.entity.VideoDetail
import com.media.blued_app.entity.VideoLine
import com.media.common.base.viewmodel.BaseViewModel

/**
 * Like, favorite and follow states start false, so observers see an unset state before any update
 * arrives. commentResult holds the line being played.
 */
class VideoViewModel : BaseViewModel() {
    val videoDetail = MutableLiveData<VideoDetail>()
    val _commentResult = MutableLiveData<VideoLine>()
    val commentResult: LiveData<VideoLine> get() = _commentResult

    val _liked = MutableLiveData(false)
    val _favorited = MutableLiveData(false)
    val _followed = MutableLiveData(false)
    val liked: LiveData<Boolean> get() = _liked
    val favorited: LiveData<Boolean> get() = _favorited
    val followed: LiveData<Boolean> get() = _followed

    /** The favourite state after movie/doFavorite. */
    fun collectChange(favorite: Boolean) {
        videoDetail.value?.hasFavorite = favorite
        _favorited.value = favorite
    }

    /** The like state after movie/doLove; it is kept in _followed, as the detail sets it. */
    fun loveChange(love: Boolean) {
        videoDetail.value?.hasLove = love
        _followed.value = love
    }

    /** The author's follow state after user/doFollow; it is kept in _liked, as the detail sets it. */
    fun followChange(follow: Boolean) {
        videoDetail.value?.author?.isFollow = follow
        _liked.value = follow
    }
}
