/*
 * Models the events a download reports, each keyed by taskId: queued, progress, success with a
 * local path, failure or cancellation.
 */
package com.talrorel.core.common.transfer.model

import com.talrorel.core.common.error.LDFailure

sealed interface LDDownloadEvent {
    val taskId: String

    data class Queued(override val taskId: String) : LDDownloadEvent

    /**
     * The byte counts are nullable, so progress can be reported when sizes are unknown.
     */
    data class Progress(
        override val taskId: String,
        val progress: Int,
        val completedBytes: Long?,
        val totalBytes: Long?
    ) : LDDownloadEvent

    data class Success(
        override val taskId: String,
        val localPath: String,
        val mimeType: String?
    ) : LDDownloadEvent

    data class Failed(
        override val taskId: String,
        val failure: LDFailure?
    ) : LDDownloadEvent

    data class Cancelled(override val taskId: String) : LDDownloadEvent
}
