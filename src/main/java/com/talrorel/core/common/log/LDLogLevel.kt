/*
 * Log levels that carry android.util.Log priority values, so levels can be compared as integers.
 */
package com.talrorel.core.common.log

import android.util.Log
import androidx.annotation.Keep

@Keep
enum class LDLogLevel(val priority: Int) {
    VERBOSE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR),
    /**
     * Int.MAX_VALUE ranks NONE above every Log priority.
     */
    NONE(Int.MAX_VALUE)
}
