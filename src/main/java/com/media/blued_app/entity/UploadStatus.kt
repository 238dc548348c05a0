/*
 * A sealed set of upload states, so a when over UploadStatus can cover Start, Progress, Success
 * and Error without an else branch.
 */
package com.media.blued_app.entity

sealed class UploadStatus {
    data class Start(val total: Long) : UploadStatus()
    data class Progress(val uploadSize: Long, val total: Long, val isVideo: Boolean = false) :
        UploadStatus()

    data class Success(val id: String?) : UploadStatus()
    data class Error(val error: Throwable) : UploadStatus()
}
