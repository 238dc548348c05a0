/*
 * Maps a final upload status to a result flow. Success queries the view model by its id, and any
 * other status yields one failure.
 */
package com.media.blued_app.ui.posts.push

import com.media.blued_app.entity.UploadFile
import com.media.blued_app.entity.UploadStatus
import kotlinx.coroutines.flow.Flow

fun uploadVideoTransform(status: UploadStatus, viewModel: UploadViewModel): Flow<Result<UploadFile?>> {
    return if (status is UploadStatus.Success)
        viewModel.queryUploadStatus(status.id)
    else
        uploadVideoFailure()
}
