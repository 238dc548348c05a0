/*
 * Watches SDK pass-through messages and posts an ImChatInfoChangedEvent on the default EventBus
 * for each message that appears to carry chat-info or follow-status changes. install registers the
 * single listener once, and only after LDClient is initialized. For each message it gathers the
 * extra field, a custom message's raw extra JSON and the text content. Any of those matching a
 * keyword or JSON-field check triggers a refresh keyed by sender id, or by conversation id when
 * the sender is blank.
 */
package com.media.blued_app.im

import com.google.gson.JsonParser
import com.talrorel.core.common.chat.listener.LDPassThroughListener
import com.talrorel.core.common.message.model.LDCustomMessage
import com.talrorel.core.common.message.model.LDEmojiMessage
import com.talrorel.core.common.message.model.LDFileMessage
import com.talrorel.core.common.message.model.LDMessage
import com.talrorel.core.common.message.model.LDShareCardMessage
import com.talrorel.core.common.message.model.LDTextMessage
import com.talrorel.core.common.message.model.LDUnknownMessage
import com.talrorel.core.common.sdk.LDClient
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.atomic.AtomicBoolean

object ImChatPassThroughHandler {

    /**
     * Set once by install so that repeated calls never add the listener twice.
     */
    private val installed = AtomicBoolean(false)

    private val listener = object : LDPassThroughListener {
        override fun onPassThroughMessagesReceived(messages: List<LDMessage>) {
            messages.forEach { message ->
                if (!shouldRefreshChatInfo(message)) return@forEach
                EventBus.getDefault().post(
                    ImChatInfoChangedEvent(conversationId = resolveConversationId(message)),
                )
            }
        }
    }

    fun install() {
        // Initialization is checked before the compare-and-set, so a call made too early leaves
        // the flag false and a later call can still install.
        if (!LDClient.isInitialized() || !installed.compareAndSet(false, true)) return
        LDClient.chatManager.addPassThroughListener(listener)
    }

    /**
     * 没有任何可检查的内容时也视为需要刷新。
     */
    private fun shouldRefreshChatInfo(message: LDMessage): Boolean {
        // Each source is trimmed and blank ones become null, so listOfNotNull keeps only real
        // text.
        val extra = message.extra?.trim()?.ifEmpty { null }
        val customRaw = (message as? LDCustomMessage)?.rawExtraJson?.trim()?.ifEmpty { null }
        val content = passThroughText(message).ifEmpty { null }
        return listOfNotNull(extra, customRaw, content).let { raws ->
            raws.isEmpty() || raws.any { raw -> containsChatInfoSignal(raw) }
        }
    }

    private fun passThroughText(message: LDMessage): String {
        return when (message) {
            is LDTextMessage -> message.text
            is LDCustomMessage -> message.content
            is LDEmojiMessage -> message.content
            is LDFileMessage -> message.content
            is LDShareCardMessage -> message.content
            is LDUnknownMessage -> message.content
            else -> ""
        }.trim()
    }

    private fun resolveConversationId(message: LDMessage): String? {
        // The sender id wins. The event carries null when both ids are blank.
        return message.senderId.trim().ifEmpty { null }
            ?: message.conversationId.trim().ifEmpty { null }
    }

    private fun containsChatInfoSignal(raw: String): Boolean {
        // A case-insensitive substring match runs first, so non-JSON text such as "Chat_Info
        // updated" still counts.
        if (
            raw.contains("follow_status", ignoreCase = true) ||
            raw.contains("chat_info", ignoreCase = true) ||
            raw.contains("chatInfo", ignoreCase = true)
        ) {
            return true
        }
        // Otherwise the text is parsed as a JSON object. The key follow_status, tip or remain
        // signals a change, and so does a type or action string containing follow or chat; for
        // example, {"type":"FollowAdd"} matches. Parse errors, non-object JSON and non-string
        // values all give false.
        return runCatching {
            val obj = JsonParser.parseString(raw).asJsonObject
            obj.has("follow_status") ||
                obj.has("tip") ||
                obj.has("remain") ||
                obj.get("type")?.asString?.let { type ->
                    type.contains("follow", ignoreCase = true) ||
                        type.contains("chat", ignoreCase = true)
                } == true ||
                obj.get("action")?.asString?.let { action ->
                    action.contains("follow", ignoreCase = true) ||
                        action.contains("chat", ignoreCase = true)
                } == true
        }.getOrDefault(false)
    }
}
