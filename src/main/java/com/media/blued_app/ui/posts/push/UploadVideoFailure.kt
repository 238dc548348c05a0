/*
 * Builds a single-item flow holding a failed Result, used for any status other than success.
 */
package com.media.blued_app.ui.posts.push

import com.media.blued_app.entity.UploadFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun uploadVideoFailure(): Flow<Result<UploadFile?>> = flow {
    emit(Result.failure(Throwable()))
}
