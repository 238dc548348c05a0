/*
 * Uploads a list of image paths and updates the view model's upload state as each URL arrives.
 * Once the upload completes, it sends all URLs to the caller's collector as one comma-joined
 * string.
 */
package com.media.blued_app.ui.posts.push

import com.media.blued_app.entity.UploadStatus
import com.media.blued_app.net.UploadRepository
import com.media.common.base.ext.debugLog
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.toCollection

suspend fun uploadFileFlow(
    imageList: List<String>,
    viewModel: UploadViewModel,
    collector: FlowCollector<String>
) {
    // 已上传图片的序号，用于进度显示
    var page = 0
    UploadRepository.uploadPics(
        "1",
        "",
        imageList
    ).onStart {

        // An empty list sets no initial progress state, so the UI sees nothing until completion.
        if (imageList.isNotEmpty())
            viewModel.uploadState.value = UploadStatus.Progress(0, imageList.size.toLong(), true)

    }.onEach {
        // page++ passes the value before the increment. For three images the reported indices are
        // 0, 1 and 2.
        uploadFileOnEach(it, imageList, viewModel, page++)
    }.onCompletion { cause ->
        if (cause == null) uploadFileOnCompletion(imageList, viewModel)
        else viewModel.uploadState.value = UploadStatus.Error(cause)
    }.toCollection(mutableListOf<String>()).also {
        "all upload img url is -> ${it.joinToString()}".debugLog()

        // This runs only after a normal completion, because an upstream exception propagates out
        // of toCollection first.
        collector.emit(it.joinToString(","))
    }
}
