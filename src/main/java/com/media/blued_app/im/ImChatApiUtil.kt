/*
 * Checks an outgoing chat message before it is sent. resolvePrecheckParams reduces a send
 * parameter to a type string and content: trimmed text for Text, and the remote URL or else the
 * local URI for Image and Video. imPrecheckBeforeSendCheck fails locally on a blank user id or
 * blank content. Only when both are present does it pass the values to
 * ImRepository.imPrecheckBeforeSendBlocking and return that result.
 */
package com.media.blued_app.im

import com.talrorel.core.common.message.send.LDSendMessageParam

object ImChatApiUtil {
    private const val LOG_TAG = "ImChatApiUtil"

    const val MSG_TYPE_TEXT = "text"
    const val MSG_TYPE_IMAGE = "image"
    const val MSG_TYPE_VIDEO = "video"

    data class PrecheckParams(
        val msgType: String,
        val content: String,
    )

    fun imPrecheckBeforeSendCheck(
        imUserId: String,
        msgType: String,
        content: String,
    ): ImChatBeforeSendResult {
        if (imUserId.isBlank()) {
            return ImChatBeforeSendResult.failure("无法获取聊天对象")
        }
        /**
         * Blank text and blank media get different failure messages, and both are returned before
         * any repository call.
         */
        if (msgType == MSG_TYPE_TEXT && content.isBlank()) {
            return ImChatBeforeSendResult.failure("消息内容不能为空")
        }
        if (msgType != MSG_TYPE_TEXT && content.isBlank()) {
            return ImChatBeforeSendResult.failure("无法获取媒体内容")
        }
        return ImRepository.imPrecheckBeforeSendBlocking(
            imUserId,
            msgType,
            content,
        )
    }

    fun imPrecheckFromSendParam(imUserId: String, param: LDSendMessageParam): ImChatBeforeSendResult {
        val params = resolvePrecheckParams(param)
        return imPrecheckBeforeSendCheck(imUserId, params.msgType, params.content)
    }

    fun resolvePrecheckParams(param: LDSendMessageParam): PrecheckParams {
        // Any other parameter kind becomes empty text, so the precheck always fails with the
        // empty-content message.
        return when (param) {
            is LDSendMessageParam.Text -> PrecheckParams(
                msgType = MSG_TYPE_TEXT,
                content = param.text.trim(),
            )

            is LDSendMessageParam.Image -> PrecheckParams(
                msgType = MSG_TYPE_IMAGE,
                content = resolveMediaContent(param.remoteUrl, param.uri?.toString()),
            )

            is LDSendMessageParam.Video -> PrecheckParams(
                msgType = MSG_TYPE_VIDEO,
                content = resolveMediaContent(param.remoteUrl, param.uri?.toString()),
            )

            else -> PrecheckParams(
                msgType = MSG_TYPE_TEXT,
                content = "",
            )
        }
    }

    /**
     * A non-blank remote URL wins, so a remote value of " " with a local URI present returns the
     * trimmed URI string, and both missing returns "".
     */
    private fun resolveMediaContent(remoteUrl: String?, uriString: String?): String {
        val remote = remoteUrl?.trim().orEmpty()
        if (remote.isNotBlank()) return remote
        return uriString?.trim().orEmpty()
    }
}
