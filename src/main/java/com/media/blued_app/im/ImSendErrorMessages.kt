/*
 * Turns IM send failures into text the user sees, chosen by failure stage or by SDK error
 * category. In both paths a non-blank server message is shown ahead of local text. Otherwise
 * resolve maps a Stage, and resolveSdkSendFailure maps an LDSdkError, to a string resource read
 * from appContext. Both paths pass their inputs and the chosen text to log before returning it.
 */
package com.media.blued_app.im

import com.talrorel.core.common.error.LDFailure
import com.talrorel.core.common.error.LDSdkError
import com.media.blued_app.ext.appContext
import net.app.main.R

/**
 * 会话侧用户可见文案：按失败阶段区分。
 */
object ImSendErrorMessages {

    private const val TAG = "ImSendError"

    /**
     * PRECHECK_NETWORK and PRECHECK_UNKNOWN map to the same string in message(), so they differ
     * only in the stage that is logged.
     */
    enum class Stage {
        /** 发送前预检：服务端拒绝 */
        PRECHECK_REJECTED,

        /** 发送前预检：网络异常 */
        PRECHECK_NETWORK,

        /** 发送前预检：超时 */
        PRECHECK_TIMEOUT,

        /** 发送前预检：其它失败 */
        PRECHECK_UNKNOWN,

        /** IM SDK 发送消息失败 */
        IM_SDK_SEND,

        /** 图片：上传阶段失败 */
        MEDIA_IMAGE_UPLOAD,

        /** 视频：上传阶段失败 */
        MEDIA_VIDEO_UPLOAD
    }

    fun resolve(
        stage: Stage,
        rawServerMessage: String?,
        errorCode: Int = 0
    ): String {
        // Server text is trimmed; if it is null, empty or only whitespace the stage string is
        // used, e.g. "  " gives message(stage). errorCode is only passed to log and never changes
        // the text.
        val display = rawServerMessage?.trim()?.takeIf { it.isNotEmpty() } ?: message(stage)
        log(stage, display, errorCode, rawServerMessage)
        return display
    }

    fun log(
        stage: Stage,
        displayMessage: String,
        errorCode: Int = 0,
        serverMessage: String? = null,
        sdkError: LDSdkError? = null
    ) {
        // Fields are added in a fixed order: stage, code, sdkError only when present, the server
        // message or "null", then the display text.
        buildString {
            append("stage=").append(stage)
            append(" errorCode=").append(errorCode)
            if (sdkError != null) {
                append(" sdkError=").append(sdkError)
            }
            append(" serverMessage=").append(serverMessage ?: "null")
            append(" display=").append(displayMessage)
        }
    }

    fun message(stage: Stage): String {
        // The when must cover every Stage value, so a new stage will not compile until it has a
        // string mapping here.
        val resId = when (stage) {
            Stage.PRECHECK_REJECTED -> R.string.im_send_precheck_rejected
            Stage.PRECHECK_NETWORK -> R.string.im_send_precheck_fail
            Stage.PRECHECK_TIMEOUT -> R.string.im_send_precheck_timeout
            Stage.PRECHECK_UNKNOWN -> R.string.im_send_precheck_fail
            Stage.IM_SDK_SEND -> R.string.im_send_sdk_fail
            Stage.MEDIA_IMAGE_UPLOAD -> R.string.im_send_media_image_upload_fail
            Stage.MEDIA_VIDEO_UPLOAD -> R.string.im_send_media_video_upload_fail
        }
        return appContext.getString(resId)
    }

    fun resolveSdkSendFailure(failure: LDFailure?): String {
        // A null failure gives code 0, no server message, and whatever LDSdkError.fromCode(0)
        // returns.
        val errorCode = failure?.resolvedCode ?: 0
        val serverMessage = failure?.rawMessage
        // The resolved SDK error comes first; looking the error up by code is used only when it is
        // absent.
        val sdkError = failure?.resolvedSdkError ?: LDSdkError.fromCode(errorCode)
        // Uses the same trimming rule as resolve: non-blank server text is shown ahead of the
        // mapped SDK string.
        val display = serverMessage?.trim()?.takeIf { it.isNotEmpty() }
            ?: messageForSdkError(sdkError)
        log(
            stage = Stage.IM_SDK_SEND,
            displayMessage = display,
            errorCode = errorCode,
            serverMessage = serverMessage,
            sdkError = sdkError
        )
        return display
    }

    private fun messageForSdkError(error: LDSdkError): String {
        // Errors fall into connection, timeout, network, auth and media groups; any other
        // LDSdkError value gets the generic send-failure string.
        val resId = when (error) {
            LDSdkError.CONNECTION_UNAVAILABLE,
            LDSdkError.CONNECTION_CONNECT_TIMEOUT,
            LDSdkError.LOGIN_CONNECTION_FAILED -> R.string.im_send_sdk_connection_fail
            LDSdkError.ACK_TIMEOUT,
            LDSdkError.SEND_TIMEOUT,
            LDSdkError.LOGIN_RESPONSE_TIMEOUT -> R.string.im_send_sdk_timeout
            LDSdkError.NETWORK_UNAVAILABLE,
            LDSdkError.NETWORK_REQUEST_FAILED -> R.string.im_send_sdk_network_fail
            LDSdkError.AUTH_NOT_ONLINE,
            LDSdkError.TOKEN_MISSING,
            LDSdkError.LOGIN_FAILED,
            LDSdkError.LOGIN_TOKEN_REQUIRED,
            LDSdkError.LOGIN_TOKEN_USER_MISSING,
            LDSdkError.LOGIN_USER_MISMATCH,
            LDSdkError.SESSION_USER_CHANGED -> R.string.im_send_sdk_auth_fail
            LDSdkError.MEDIA_COMPRESS_FAILED,
            LDSdkError.MEDIA_PROCESS_FAILED,
            LDSdkError.UPLOAD_FAILED,
            LDSdkError.TRANSFER_FAILED,
            LDSdkError.MESSAGE_URI_MISSING,
            LDSdkError.MEDIA_STATE_UNEXPECTED,
            LDSdkError.IO_OPEN_INPUT_STREAM_FAILED -> R.string.im_send_sdk_media_fail
            else -> R.string.im_send_sdk_fail
        }
        return appContext.getString(resId)
    }
}
