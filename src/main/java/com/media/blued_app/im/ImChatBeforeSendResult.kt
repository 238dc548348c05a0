/*
 * Holds a send-precheck outcome: success carries the response JSON, and failure carries a message
 * and a status code that defaults to 0.
 */
package com.media.blued_app.im

data class ImChatBeforeSendResult(
    val success: Boolean,
    val responseJson: String? = null,
    val errorMessage: String? = null,
    val errorStatus: Int = 0,
) {
    companion object {
        fun success(responseJson: String?) = ImChatBeforeSendResult(
            success = true,
            responseJson = responseJson,
        )

        fun failure(message: String?, statusCode: Int = 0) = ImChatBeforeSendResult(
            success = false,
            errorMessage = message,
            errorStatus = statusCode,
        )
    }
}
