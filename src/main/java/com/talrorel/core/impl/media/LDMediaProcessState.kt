/*
 * Models the media processing states: Preparing, Compressing with a progress value, and Success or
 * Failure carrying the result or the error.
 */
package com.talrorel.core.impl.media

/**
 * 媒体处理过程状态。
 */
sealed interface LDMediaProcessState {
    data object Preparing : LDMediaProcessState

    /**
     * 压缩进度。
     */
    data class Compressing(val progress: Float) : LDMediaProcessState
    data class Success(val result: LDMediaProcessResult) : LDMediaProcessState
    data class Failure(val throwable: Throwable) : LDMediaProcessState
}
