package com.talrorel.core.impl.utils.log

import android.util.Log
import com.talrorel.core.common.log.LDLogConfig
import com.talrorel.core.common.log.LDLogLevel
import java.util.concurrent.atomic.AtomicReference

/**
 * The SDK's log sink. Lines go to android.util.Log under "<tagPrefix>-<tag>" when the current
 * [LDLogConfig] is enabled and the level reaches its minLevel.
 */
object LDLogRuntime {
    val config: AtomicReference<LDLogConfig> = AtomicReference(LDLogConfig())

    fun isLoggable(level: LDLogLevel): Boolean {
        val current = config.get()
        return current.enabled && level != LDLogLevel.NONE && level.priority >= current.minLevel.priority
    }

    fun print(level: LDLogLevel, tag: String, message: String, throwable: Throwable? = null) {
        if (!isLoggable(level)) return
        val fullTag = "${config.get().tagPrefix}-$tag"
        val text = if (throwable != null) "$message\n${Log.getStackTraceString(throwable)}" else message
        Log.println(level.priority, fullTag, text)
    }

    fun log(tag: String, message: String, throwable: Throwable? = null) = print(LDLogLevel.DEBUG, tag, message, throwable)

    fun debug(tag: String, message: String, throwable: Throwable? = null) = print(LDLogLevel.DEBUG, tag, message, throwable)

    fun d(tag: String, message: String, throwable: Throwable? = null) = print(LDLogLevel.DEBUG, tag, message, throwable)

    fun info(tag: String, message: String, throwable: Throwable? = null) = print(LDLogLevel.INFO, tag, message, throwable)

    fun warn(tag: String, message: String, throwable: Throwable? = null) = print(LDLogLevel.WARN, tag, message, throwable)

    fun w(tag: String, message: String, throwable: Throwable? = null) = print(LDLogLevel.WARN, tag, message, throwable)

    fun error(tag: String, message: String, throwable: Throwable? = null) = print(LDLogLevel.ERROR, tag, message, throwable)
}
