/*
 * Names four precheck error codes; shouldShowDialog is true only for these four values and false
 * for any other code.
 */
package com.media.blued_app.im

object ImPrecheckErrorCode {
    const val GREET_LIMIT = 2101
    const val GREET_HARD_LIMIT = 2102
    const val MEDIA_QUOTA_EXHAUSTED = 2103
    const val CONTINUOUS_USED = 2104

    fun shouldShowDialog(code: Int): Boolean =
        code == GREET_LIMIT ||
            code == GREET_HARD_LIMIT ||
            code == MEDIA_QUOTA_EXHAUSTED ||
            code == CONTINUOUS_USED
}
