package com.media.blued_app.im

/**
 * 会话信息变化事件。
 *
 * @param conversationId 发生变化的会话 id，可为 null
 */
data class ImChatInfoChangedEvent(
    val conversationId: String? = null,
)
