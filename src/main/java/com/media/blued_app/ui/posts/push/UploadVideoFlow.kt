/*
 * Uploads a video and mirrors its progress into the upload state. On success it queries the upload
 * status by id and collects the outcome.
 */
package com.media.blued_app.ui.posts.push

import com.media.blued_app.entity.UploadFile
import com.media.blued_app.net.UploadRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onEach

/**
 * catch comes before flatMapConcat, so it covers only upload errors and ends the flow quietly.
 * Later errors reach the caller.
 */
suspend fun uploadVideoFlow(
    videoPath: String,
    viewModel: UploadViewModel,
    collector: FlowCollector<UploadFile?>
) = UploadRepository.uploadVideo(videoPath)
    .onEach { uploadVideoStatus(it, viewModel) }
    .catch { uploadVideoError(it, viewModel) }
    .flatMapConcat { uploadVideoTransform(it, viewModel) }
    .collect(UploadVideoCollector(viewModel, videoPath, collector))
