/*
 * Sets the upload state to success once the image upload finishes, unless the list was empty.
 */
package com.media.blued_app.ui.posts.push

import com.media.blued_app.entity.UploadStatus

fun uploadFileOnCompletion(imageList: List<String>, viewModel: UploadViewModel) {
    if (imageList.isNotEmpty()) {
        viewModel.uploadState.value = UploadStatus.Success("")
    }
}
