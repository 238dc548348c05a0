/*
 * Handles clicks for three chat screens, chosen by kind, and casts the stored activity to the
 * screen that kind expects. Kind 0 opens customer service in a web page, kind 1 opens the social
 * card screen from the message list, and any other kind acts as a backspace key for the private
 * message input. Only kind 0 starts a network request, and only when the system info's customerUrl
 * flag equals "y".
 */
package com.media.blued_app.ui.chat

import android.content.Intent
import com.media.blued_app.GlobalData
import com.media.blued_app.ui.WebActivity
import com.media.common.base.core.BaseActivity
import com.media.common.base.ext.lifecycle
import java.text.BreakIterator

class ChatClickListener(private val activity: BaseActivity<*>, private val kind: Int) :
    android.view.View.OnClickListener {
    override fun onClick(p1: android.view.View) {
        when (kind) {
            0 -> {
                if (GlobalData.getSystemInfo()?.customerUrl == "y") {
                    val chatActivity = activity as ChatActivity
                    // 先缓存判断
                    if (GlobalData.cachedSites != null && (GlobalData.cachedSites?.length ?: 0) > 0) {
                        WebActivity.start(chatActivity, GlobalData.cachedSites!!)
                    } else {
                        ChatOnlineServiceFlow(com.amazonaws.regions.a_2.t(HashMap<String, Any>(), "user/getCustomerUrl"))
                            .lifecycle(chatActivity, ChatLambda(chatActivity, 5))
                    }

                }
            }

            1 -> {
                val messageListActivity = activity as MessageListActivity
                val intent = Intent(messageListActivity, ImSocialCardActivity::class.java)
                messageListActivity.startActivity(intent)
            }

            else -> {
                val ctx = activity as PrivateMessageActivity
                val binding = ctx.binding
                val editText = binding.etContent
                val editable = editText.text ?: return
                // The two ends are ordered with min and max because a selection dragged backwards
                // has selectionStart after selectionEnd. They are then clamped to the text length
                // so delete never gets an index out of range; for example, -1 becomes 0.
                var selectionStart = minOf(editText.selectionStart, editText.selectionEnd)
                var selectionEnd = maxOf(editText.selectionStart, editText.selectionEnd)

                selectionStart = selectionStart.coerceIn(0, editable.length)
                selectionEnd = selectionEnd.coerceIn(0, editable.length)

                // A real selection is deleted as a whole and the cursor moves to its start, while
                // a bare cursor at position 0 does nothing.
                if (selectionStart != selectionEnd) {
                    editable.delete(selectionStart, selectionEnd)
                    editText.setSelection(selectionStart)
                } else if (selectionStart > 0) {
                    // 使用 BreakIterator 安全地删除一个表情符号
                    val iterator = BreakIterator.getCharacterInstance()
                    val text = editable.toString()
                    iterator.setText(text)
                    val end = selectionStart
                    // preceding returns the previous character boundary, so a character made of
                    // several code units goes in one step; for example, a cursor at 5 right after
                    // a two-unit emoji gives start 3.
                    val start = iterator.preceding(end)
                    if (start != BreakIterator.DONE) {
                        editable.delete(start, end)
                        editText.setSelection(start)
                    }
                }
            }
        }
    }
}
