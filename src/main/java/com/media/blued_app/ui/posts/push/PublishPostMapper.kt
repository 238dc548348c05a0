/*
 * For a given file, creates a flow that uploads the image list and emits each result paired with
 * that file.
 */
package com.media.blued_app.ui.posts.push

import com.media.blued_app.entity.UploadFile

import kotlinx.coroutines.flow.Flow

class PublishPostMapper(
    private val model: UploadViewModel,
    private val imageList: List<String>
) {
    suspend fun map(file: UploadFile?): Flow<Pair<UploadFile?, String>> {
        return MappingFlow(model.uploadFile(imageList), file)
    }
}
