/*
 * Terminal step of the video upload chain. It marks the upload successful and forwards the parsed
 * file to the caller's collector.
 */
package com.media.blued_app.ui.posts.push

import com.media.blued_app.entity.UploadFile
import com.media.blued_app.entity.UploadStatus
import com.media.common.base.net.ApiException
import kotlinx.coroutines.flow.FlowCollector

class UploadVideoCollector(
    private val viewModel: UploadViewModel,
    private val videoPath: String,
    private val collector: FlowCollector<UploadFile?>
) : FlowCollector<Result<UploadFile?>> {
    override suspend fun emit(value: Result<UploadFile?>) {
        // Failed results are ignored, so nothing is emitted and the state is left unchanged.
        if (value.isSuccess) {
            viewModel.uploadState.value = UploadStatus.Success("")
            val file = value.getOrNull()
            // A null file is allowed only when the video path is empty. Otherwise an ApiException
            // with code -1 is thrown.
            if (videoPath.isNotEmpty() && file == null)
                throw ApiException(-1, "file parse error")
            collector.emit(file)
        }
    }
}
