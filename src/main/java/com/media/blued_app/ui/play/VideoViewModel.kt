package com.media.blued_app.ui.play

import androidx.lifecycle.MutableLiveData
import com.media.blued_app.entity.ResultBean
import com.media.blued_app.entity.VideoDetail
import com.media.common.base.viewmodel.BaseViewModel

/**
 * Like, favorite and follow states start false, so observers see an unset state before any update
 * arrives.
 */
class VideoViewModel : BaseViewModel() {
    val videoDetail = MutableLiveData<VideoDetail>()
    val commentResult = MutableLiveData<ResultBean>()

    val liked = MutableLiveData(false)
    val favorited = MutableLiveData(false)
    val followed = MutableLiveData(false)
}
