package com.media.blued_app.ui.posts.push

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amazonaws.regions.a_2
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import com.media.common.base.ext.netLaunch
import com.media.common.base.viewmodel.BaseViewModel
import java.io.File
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

/**
 * Post state reaches observers through LiveData, which keeps only the latest value for each field.
 */
class UploadViewModel : BaseViewModel() {
    /**
     * The list is exposed mutably, so callers add and remove selected files directly.
     */
    val selectedFiles = mutableListOf<File>()

    val uploadState = MutableLiveData<UploadResult>()
    val publishState = MutableLiveData<PublishResult>()
    val errorMessage = MutableLiveData<String>()

    // Requests the AI configs and decrypts the response body
    @OptIn(ExperimentalStdlibApi::class)
    fun fetch() {
        val flow = a_2.t(HashMap<String, Any>(), "post/aiConfigs")
        // A new converter is built for each body. A non-ResponseBody value fails the cast, and the
        // result is decoded against Any, not a typed model.
        flow.map { body ->
            AesResponseBodyConverter<Any>(
                a_2.g(Any::class.java, Configs.getGson()),
                typeOf<Any>().javaType
            ).convert(body as ResponseBody) as Any
        }.netLaunch(this, { })
    }

    // 动态类型分类接口
    fun postCategories(typeId: Boolean): Flow<ApiResult<Any>> = flow {
    }

    // 上传功能
    private fun uploadFile(files: List<FileTask>): Flow<ApiResult<Any>> = flow {
    }

    // 发布功能
    fun publishPost(
        tagId: String,
        title: String?,
        content: String?,
        age: String?,
        gender: Boolean,
        files: List<AlbumFile>?,
        collect: String?
    ) {
        // viewModelScope cancels this work when the ViewModel is cleared.
        viewModelScope.launch {
        }
    }
}
