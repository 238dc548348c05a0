/*
 * Handles one uploaded image URL. It sets progress to the given index out of the list size, then
 * logs the URL.
 */
package com.media.blued_app.ui.posts.push

import com.media.blued_app.entity.UploadStatus
import com.media.common.base.ext.debugLog

fun uploadFileOnEach(it: String, imageList: List<String>, viewModel: UploadViewModel, index: Int) {
    if (imageList.isNotEmpty()) {
        viewModel.uploadState.value = UploadStatus.Progress(index.toLong(), imageList.size.toLong(), false)

    }
    "single url is $it".debugLog()
}
