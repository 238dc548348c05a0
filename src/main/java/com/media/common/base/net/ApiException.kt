package com.media.common.base.net

/**
 * A request the server answered with an error: its error code and message.
 */
class ApiException(val code: Int, message: String?) : RuntimeException(message)
