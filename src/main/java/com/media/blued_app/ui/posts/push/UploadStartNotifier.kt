/*
 * Signals that an upload has started by posting UploadStatus.Start(0L) to the model when there are
 * images.
 */
package com.media.blued_app.ui.posts.push

import com.media.blued_app.entity.UploadStatus
import kotlinx.coroutines.flow.FlowCollector

/**
 * 上传开始通知
 * - imageList 非空时将上传状态置为开始
 */
class UploadStartNotifier(
    private val imageList: List<String>?,
    private val model: UploadViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<String>) {
        // A null or empty list leaves uploadState unchanged, and nothing is emitted either way.
        if (imageList.isNullOrEmpty().not()) {
            model.uploadState.postValue(UploadStatus.Start(0L))
        }
    }
}
