package com.media.blued_app.im

import com.media.blued_app.entity.SystemInfo

/**
 * The start-up callbacks of ImInitializer as one function object, chosen by kind: 2 hands a
 * system info on, 3 a system info error, 4 an init error. Each passes the delegate to
 * ImInitializer and returns what it returns.
 */
class ImInitializerCallback(
    val delegate: (Any?) -> Any?,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            2 -> ImInitializer.onSystemInfo(delegate, value as SystemInfo)
            3 -> ImInitializer.onSystemInfoError(delegate, value as Throwable)
            else -> ImInitializer.onInitError(delegate, value as Throwable)
        }
    }
}
