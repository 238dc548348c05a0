/*
 * Sends a friend request and runs a blocking check before an IM message is sent. Both calls turn a
 * request flow into a single entity: they decode the body with AesResponseBodyConverter and take
 * the first value the flow emits. The precheck validates its inputs locally first. It then blocks
 * the calling thread and turns an allow, a rejection or a thrown error into an
 * ImChatBeforeSendResult. For selected error codes it also posts an event on the default EventBus.
 */
package com.media.blued_app.im

import com.amazonaws.regions.a_2
import com.media.blued_app.entity.AddFriendResult
import com.media.blued_app.entity.ImPrecheckData
import com.media.blued_app.im.ImSendErrorMessages.Stage
import com.media.blued_app.net.RequestRepository
import com.media.blued_app.net.body.ParamBody
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import com.media.common.base.net.ApiException
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus

@OptIn(ExperimentalStdlibApi::class)
object ImRepository {

    /**
     * The caller suspends until the first converted value arrives, because the function takes only
     * that first value. Request and conversion errors are not caught here, so they reach the
     * caller.
     */
    suspend fun addFriend(toUid: String): AddFriendResult {
        return a_2.t(
            hashMapOf("to_uid" to toUid),
            "message/addfriend"
        ).map { body ->
            // 响应体经 AES 解密后按实体类型反序列化
            AesResponseBodyConverter<AddFriendResult>(
                a_2.g(AddFriendResult::class.java, Configs.gson),
                typeOf<AddFriendResult>().javaType
            ).convert(body) as AddFriendResult
        }.first()
    }

    /** 发送前预检，阻塞当前线程直到拿到结果。 */
    fun imPrecheckBeforeSendBlocking(
        imUserId: String,
        msgType: String,
        content: String
    ): ImChatBeforeSendResult {
        // These checks run before any request, so a blank id never reaches the server. Only "text"
        // requires content; for example, msgType "image" with empty content goes on to the server.
        if (imUserId.isBlank()) {
            return ImChatBeforeSendResult.failure("无法获取聊天对象")
        }
        if (msgType == "text" && content.isBlank()) {
            return ImChatBeforeSendResult.failure("消息内容不能为空")
        }
        // runBlocking holds the current thread until the request and decoding finish, so the
        // caller must be on a thread that may block.
        return runBlocking(EmptyCoroutineContext) {
            // Any exception from the request, the decoding or an empty flow lands in onFailure, so
            // this function returns a result instead of throwing.
            runCatching {
                RequestRepository.request(
                    "im/precheck",
                    ParamBody(
                        hashMapOf(
                            "id" to imUserId,
                            "msg_type" to msgType,
                            "content" to content
                        )
                    )
                )
                    .map { body ->
                        AesResponseBodyConverter<ImPrecheckData>(
                            a_2.g(ImPrecheckData::class.java, Configs.gson),
                            typeOf<ImPrecheckData>().javaType
                        ).convert(body) as ImPrecheckData
                    }
                    .first()
            }.fold(
                onSuccess = { data ->
                    if (data.allow) {
                        ImChatBeforeSendResult.success(null)
                    } else {
                        // The rejection text comes from the stage table, not from the server
                        // response, and it is logged before it is returned.
                        ImSendErrorMessages.message(Stage.PRECHECK_REJECTED).also { msg ->
                            ImSendErrorMessages.log(Stage.PRECHECK_REJECTED, msg)
                        }.let { msg -> ImChatBeforeSendResult.failure(msg) }
                    }
                },
                onFailure = { t ->
                    val code = (t as? ApiException)?.code ?: 0
                    val msg = ImSendErrorMessages.resolve(Stage.PRECHECK_NETWORK, t.message, code)
                    if (ImPrecheckErrorCode.shouldShowDialog(code)) {
                        // Errors that are not ApiException get code 0. The failure result is
                        // returned whether or not the dialog event is posted.
                        EventBus.getDefault().post(ImPrecheckErrorEvent(code, msg, imUserId, msgType))
                    }
                    ImChatBeforeSendResult.failure(msg, code)
                }
            )
        }
    }

}
