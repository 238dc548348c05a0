/*
 * Lists the SDK's failure kinds, each pairing a negative integer code with a Chinese diagnostic
 * message. Codes are grouped by their hundreds: -11xx for initialization and auth, -12xx for
 * network, -13xx for connection and messaging, -16xx for arguments, login and logout, and -17xx
 * for media and transfer. fromCode maps a raw code back to its entry and falls back to UNKNOWN for
 * anything it cannot match.
 */
package com.talrorel.core.common.error

enum class LDSdkError(
    val code: Int,
    val diagnosticMessage: String
) {
    SDK_NOT_INITIALIZED(-1100, "SDK 未初始化，请先调用 LDClient.initialize(context, config)。"),
    SDK_USER_SCOPE_NOT_READY(-1101, "SDK 用户空间未就绪"),
    TOKEN_MISSING(-1102, "登录凭证缺失"),
    AUTH_NOT_ONLINE(-1103, "SDK 鉴权未在线"),
    SDK_INITIALIZING(-1104, "SDK 正在初始化"),
    SDK_INITIALIZE_FAILED(-1105, "SDK 初始化失败"),

    NETWORK_REQUEST_FAILED(-1201, "网络请求失败"),
    NETWORK_UNAVAILABLE(-1202, "网络不可用"),

    /**
     * Declared before -1301, so ordinal order does not follow code order. Anything that sorts or
     * compares these errors must use code rather than ordinal.
     */
    CONNECTION_CONNECT_TIMEOUT(-1302, "长连接连接超时"),
    CONNECTION_UNAVAILABLE(-1301, "长连接不可用"),
    ACK_TIMEOUT(-1303, "消息确认超时"),
    SEND_TIMEOUT(-1304, "消息发送超时"),
    MESSAGE_URI_MISSING(-1305, "资源地址缺失"),
    SESSION_USER_CHANGED(-1306, "SDK 会话用户已变更"),
    MESSAGE_SEND_FAILED(-1307, "消息发送失败"),
    MESSAGE_SEND_CANCELLED(-1308, "消息发送已取消"),
    MESSAGE_PERSIST_FAILED(-1309, "消息本地持久化失败"),
    MESSAGE_NOT_FOUND(-1310, "消息不存在"),

    INVALID_SENDER_ID(-1601, "发送方与当前 SDK 用户不一致"),
    RECEIVER_ID_REQUIRED(-1602, "单聊场景下接收方不能为空"),
    INVALID_ARGUMENT(-1603, "参数无效"),
    USER_ID_REQUIRED(-1604, "用户 ID 不能为空"),
    USER_ID_INVALID(-1605, "用户 ID 格式无效"),
    USER_ID_LIST_INVALID(-1606, "用户 ID 列表包含无效值"),
    FRIEND_ID_REQUIRED(-1607, "好友 ID 不能为空"),
    CURRENT_USER_UNAVAILABLE(-1608, "当前用户不可用"),
    USER_PROFILE_EMPTY(-1609, "用户资料为空"),
    CONVERSATION_ID_REQUIRED(-1610, "会话 ID 不能为空"),
    CONVERSATION_NOT_FOUND(-1611, "会话不存在"),
    CONVERSATION_SCENE_UNSUPPORTED(-1612, "不支持的会话场景"),
    CONVERSATION_TARGET_REQUIRED(-1613, "会话目标 ID 不能为空"),
    REQUEST_URL_REQUIRED(-1614, "请求地址不能为空"),
    RESPONSE_FORMAT_INVALID(-1615, "响应数据格式异常"),
    RESPONSE_PARSE_FAILED(-1616, "响应数据解析失败"),
    LOGIN_LOCAL_USER_MISSING(-1617, "本地会话缺少用户信息"),
    LOGIN_TOKEN_USER_MISSING(-1618, "登录凭证缺少用户信息"),
    LOGIN_CONNECTION_FAILED(-1619, "登录连接失败"),
    LOGIN_REQUEST_SEND_FAILED(-1620, "登录请求发送失败"),
    LOGIN_RESPONSE_TIMEOUT(-1621, "登录响应超时"),
    LOGIN_FAILED(-1622, "登录失败"),
    LOGIN_RESPONSE_USER_MISSING(-1623, "登录响应缺少用户信息"),
    LOGIN_USER_MISMATCH(-1624, "登录用户信息不一致"),
    LOGOUT_REQUEST_SEND_FAILED(-1625, "退出登录请求发送失败"),
    LOGOUT_RESPONSE_TIMEOUT(-1626, "退出登录响应超时"),
    LOGOUT_FAILED(-1627, "退出登录失败"),
    DISPATCH_FAILED(-1628, "分发失败"),
    SHARE_CUSTOM_UNSUPPORTED(-1629, "不支持发送自定义分享消息"),
    LOGIN_TOKEN_REQUIRED(-1630, "登录凭证不能为空"),
    RUNTIME_LOGOUT_TIMEOUT(-1631, "SDK 退出登录超时"),

    DOWNLOAD_HTTP_FAILED(-1701, "下载失败"),
    DOWNLOAD_BODY_NULL(-1702, "下载内容为空"),
    MEDIA_STATE_UNEXPECTED(-1703, "媒体处理状态异常"),
    IO_OPEN_INPUT_STREAM_FAILED(-1704, "无法打开输入流"),
    TRANSFER_FAILED(-1705, "传输失败"),
    UPLOAD_FAILED(-1706, "上传失败"),
    MEDIA_PROCESS_FAILED(-1707, "媒体处理失败"),
    MEDIA_COMPRESS_FAILED(-1708, "媒体压缩失败"),

    /**
     * Fallback entry used by fromCode and by LDSdkException when no specific error can be
     * resolved.
     */
    UNKNOWN(-1999, "未知 SDK 错误");

    companion object {
        /**
         * associateBy keeps the last entry for a repeated key. Every code must therefore stay
         * unique, or an earlier entry with the same code becomes unreachable through fromCode.
         */
        private val byCode = entries.associateBy { it.code }

        fun fromCode(code: Int?): LDSdkError {
            // A null code and an unmatched code both yield UNKNOWN. For example, fromCode(-1303)
            // gives ACK_TIMEOUT, while fromCode(0) and fromCode(null) give UNKNOWN.
            return code?.let(byCode::get) ?: UNKNOWN
        }
    }
}
