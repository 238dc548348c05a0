/*
 * Copies every status except Success into the upload state. The collector sets success later.
 */
package com.media.blued_app.ui.posts.push

import com.media.blued_app.entity.UploadStatus

fun uploadVideoStatus(status: UploadStatus, viewModel: UploadViewModel) {
    if (status !is UploadStatus.Success)
        viewModel.uploadState.value = status
}
