/*
 * Stores a video upload error in the upload state and prints its stack trace.
 */
package com.media.blued_app.ui.posts.push

import com.media.blued_app.entity.UploadStatus

fun uploadVideoError(e: Throwable, viewModel: UploadViewModel) {
    viewModel.uploadState.value = UploadStatus.Error(e)
    e.printStackTrace()
}
