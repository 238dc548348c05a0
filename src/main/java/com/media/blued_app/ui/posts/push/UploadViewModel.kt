package com.media.blued_app.ui.posts.push

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amazonaws.regions.a_2
import com.media.blued_app.entity.AIConfig
import com.media.blued_app.entity.TagItem
import com.media.blued_app.entity.UploadFile
import com.media.blued_app.entity.UploadStatus
import com.media.common.base.ext.lifecycleLoadingDialogViewModel
import com.media.common.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Post state reaches observers through LiveData, which keeps only the latest value for each field.
 */
class UploadViewModel : BaseViewModel() {
    /**
     * The categories loaded once by postCategories; later calls reuse them. The list is exposed
     * mutably, so callers replace it directly.
     */
    val selectedFiles = mutableListOf<TagItem>()

    val uploadState = MutableLiveData<UploadStatus>()
    val publishState = MutableLiveData<Boolean>()
    val publishResult = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    val aiConfig = MutableLiveData<AIConfig>()

    // Requests the AI configs and hands the decoded config to aiConfig
    fun fetch() {
        FetchAIConfigFlow(a_2.t(HashMap<String, Any>(), "post/aiConfigs"))
            .lifecycleLoadingDialogViewModel(this, AiFinishHandler(this, 1))
    }

    // 动态类型分类接口
    fun postCategories(isUpVideo: Boolean): Flow<List<TagItem>> = flow {
        postCategoriesBody(this@UploadViewModel, isUpVideo)
    }

    // 上传功能: uploads the images one by one and emits their urls joined by ","
    fun uploadFile(imageList: List<String>): Flow<String> = flow {
        UploadStartNotifier(imageList, this@UploadViewModel)(this)
        uploadFileFlow(imageList, this@UploadViewModel, this)
    }

    // Uploads the video (nothing for an empty path) and emits its stored file, null without one
    fun uploadVideo(videoPath: String): Flow<UploadFile?> = flow {
        uploadVideoFlow(videoPath, this@UploadViewModel, this)
    }

    fun queryUploadStatus(id: String?): Flow<Result<UploadFile?>> = flow {
        QueryUploadStatusTask(id)(this)
    }

    // 发布功能: openPrivacy publishes a video (movie/add), otherwise a post (post/save)
    fun publishPost(
        type: String?,
        title: String,
        desc: String?,
        price: String?,
        openPrivacy: Boolean,
        cPaths: List<String>,
        vPath: String?
    ) {
        // viewModelScope cancels this work when the ViewModel is cleared.
        viewModelScope.launch {
            publishPost(
                videoPath = vPath.orEmpty(), imageList = cPaths, isUpVideo = openPrivacy,
                title = title, tagId = type, content = desc, price = price
            )
        }
    }

    fun publishFace(imageList: List<String>, sourceList: List<String>, content: String, isPublic: String) {
        viewModelScope.launch { PublishFaceAction(this@UploadViewModel, imageList, sourceList, content, isPublic).run() }
    }

    fun publishVideo(imageList: List<String>, content: String, isPublic: String, videoImage: String, videoValue: String) {
        viewModelScope.launch {
            PublishVideoTask(this@UploadViewModel, imageList, content, isPublic, videoImage, videoValue)()
        }
    }
}
