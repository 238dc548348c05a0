/*
 * Single-method sink for log output, where throwable defaults to null when omitted.
 */
package com.talrorel.core.common.log

import androidx.annotation.Keep

@Keep
interface ILDLogger {
    fun log(
        level: LDLogLevel,
        tag: String,
        message: String,
        throwable: Throwable? = null
    )
}
