/*
 * Hosts one chat conversation whose partner ID and avatars come from the launching intent extras.
 * Page 1 of the history is requested through requestChatMessages, and each decoded ChatHome
 * reaches bindChatHome, which fills the pager in a single pass with no further pages. Outgoing
 * messages go through requestSendMessage, which is shared with UploadCoverLambda through the
 * companion. Both request builders drop null parameters before the request is made.
 */
package com.media.blued_app.ui.chat

import com.amazonaws.regions.a_2
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.media.blued_app.GlobalData
import com.media.blued_app.databinding.ActChatDetailBinding
import com.media.blued_app.entity.message.ChatHome
import com.media.blued_app.entity.message.FaqData
import com.media.blued_app.entity.message.MessageBean
import com.media.common.base.core.BaseActivity
import com.media.common.base.ext.lifecycle
import com.media.common.base.ext.lifecycleLoadingView

class ChatActivity : BaseActivity<ActChatDetailBinding>() {
    /**
     * Read lazily, on first use. It stays null if the intent has no "ID" extra, and in that case
     * the to_user_id parameter is left out of requests.
     */
    val toUserId by lazy { intent.getStringExtra("ID") }
    val toUserAvatar by lazy { intent.getStringExtra("AVATAR") }
    val contactName by lazy { intent.getStringExtra("NAME") }
    val contactAvatar by lazy { intent.getStringExtra("NAME_AVATAR") }
    val tradePaginate = lazy(ChatExtraProvider(this, 2) as () -> String?)
    val toShop = lazy(ChatExtraProvider(this, 3) as () -> String?)


    /**
     * The FAQ entry comes first, followed by the messages in reverse order. For example, server
     * messages [m3, m2, m1] become [faq, m1, m2, m3].
     */
    fun bindChatHome(data: ChatHome) {
        val items = ArrayList<Any>()
        data.faq?.let {
            val faqData = FaqData(data.sysImg, it)
            items.add(faqData)
        }
        // A null or empty message list adds nothing, so the pager may receive only the FAQ entry
        // or nothing at all.
        data.message?.takeIf { it.isNotEmpty() }?.let {
            items.addAll(data.message!!.reversed())
        }
        // The pager is finished before data is added, and hasMore always returns false, so no
        // further page is ever requested.
        binding.pager.finish()
        binding.pager.addData(items, hasMore = { false })
    }

    /**
     * This does the same as initData, except that it first hides the soft keyboard.
     */
    fun loadData() {
        KeyboardUtils.hideSoftInput(this)
        requestChatMessages(1).lifecycleLoadingView(this) { data ->
            bindChatHome(data as ChatHome)
        }
    }

    override fun initView() {
        binding.apply {
            ChatLambda(this@ChatActivity, 7).invoke(this)
        }
        initData()
    }

    fun initData() {
        requestChatMessages(1).lifecycleLoadingView(this) { data ->
            bindChatHome(data as ChatHome)
        }
    }

    /**
     * Builds a message sent by the current user, as an image or as text.
     */
    fun createMessage(content: String?, isImage: Boolean): MessageBean {
        return MessageBean(
            GlobalData.getUserInfo2()?.userId,
            content,
            GlobalData.getUserInfo2()?.headico,
            toUserAvatar,
            if (isImage) "image" else "text",
            true
        )
    }

    /**
     * Only page 1 is requested anywhere in this class. For example, page 1 with a null toUserId
     * sends only {page=1}.
     */
    fun requestChatMessages(page: Int): ChatMessagesFlow {
        // Only non-null values are sent as parameters
        val params = HashMap<String, Any>()
        arrayOf<Pair<String, Any?>>(
            "page" to page,
            "to_user_id" to toUserId
        ).forEach { (key, value) ->
            if (value != null) params[key] = value
        }
        return ChatMessagesFlow(a_2.t(params, "user/chatMessages"))
    }

    /**
     * The callback runs only on success. On error, a toast is shown only when showError is true,
     * and the error callback returns true either way.
     */
    fun sendTextMessage(
        toUserId: String?,
        content: String?,
        showError: Boolean = false,
        callback: (() -> Unit)? = null,
    ) {
        requestSendMessage(toUserId, content, "text", null).lifecycle(
            this,
            { callback?.invoke() },
            errorCallback = { if (showError) ToastUtils.showShort(it.message); true }
        )
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * The ext parameter is null for text messages, so only type, content and to_user_id are
         * sent. Images pass their pixel size here as ext.
         */
        fun requestSendMessage(
            toUserId: String?, content: String?,
            type: String, ext: String?,
        ): ChatSendMessageFlow {
            // Only non-null values are sent as parameters
            val params = HashMap<String, Any>()
            arrayOf<Pair<String, Any?>>(
                "type" to type,
                "content" to content,
                "to_user_id" to toUserId,
                "ext" to ext
            ).forEach { (key, value) ->
                if (value != null) params[key] = value
            }
            return ChatSendMessageFlow(a_2.t(params, "user/sendMessage"))
        }
    }
}
