/*
 * Shows the messages of one conversation that match a search keyword. The companion's start packs
 * the keyword and conversation details into Intent extras, and the lazy properties read them back
 * under the same keys when first accessed. initView sets the title from the conversation title and
 * match count and attaches a linear list set up with MessageSearchDetailHandler. It then launches
 * a coroutine that asks ImMessageSearchRepository for matches and assigns them as the adapter's
 * models.
 */
package com.media.blued_app.ui.chat

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.media.blued_app.databinding.ActivityMessageSearchDetailBinding
import com.media.blued_app.entity.ImConversationItem
import com.media.blued_app.im.ImMessageSearchRepository
import com.media.common.base.core.BaseActivity
import kotlinx.coroutines.launch
import net.bqmwdlcu.kkmhukqm.R

class MessageSearchDetailActivity : BaseActivity<ActivityMessageSearchDetailBinding>() {
    /**
     * Missing extras read as empty strings through orEmpty; this key is written as a literal here
     * and in start, so both places must change together.
     */
    val keyword: String by lazy { intent.getStringExtra("extra_keyword").orEmpty() }
    private val conversationId: String by lazy { intent.getStringExtra(EXTRA_CONVERSATION_ID).orEmpty() }
    private val targetId: String by lazy { intent.getStringExtra(EXTRA_TARGET_ID).orEmpty() }
    private val conversationTitle: String by lazy { intent.getStringExtra(EXTRA_TITLE).orEmpty() }
    /**
     * Stays nullable because start may put a null avatar.
     */
    private val avatar: String? by lazy { intent.getStringExtra(EXTRA_AVATAR) }
    private val matchedCount: Int by lazy { intent.getIntExtra(EXTRA_MATCHED_COUNT, 0) }

    override fun initView() {
        setTitleText(getString(R.string.message_search_detail_title, conversationTitle, matchedCount))
        binding.recyclerView.linear().setup(MessageSearchDetailHandler(this, 0))

        // Runs in lifecycleScope, so the search is cancelled if the activity is destroyed before
        // it returns.
        lifecycleScope.launch {
            val item = ImConversationItem(
                conversationId,
                targetId,
                conversationTitle,
                avatar,
                "",
                "",
                0
            )
            val results = ImMessageSearchRepository.searchMessagesInConversation(conversationId, keyword, item)
            // Replaces the whole model list with the search results.
            binding.recyclerView.bindingAdapter.models = results
        }
    }

    companion object {
        const val defaultPage = 0

        private const val EXTRA_CONVERSATION_ID = "extra_conversation_id"
        private const val EXTRA_TARGET_ID = "extra_target_id"
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_AVATAR = "extra_avatar"
        private const val EXTRA_MATCHED_COUNT = "extra_matched_count"

        /**
         * Each extra key written here must match the key its lazy property reads.
         */
        fun start(
            context: Context,
            keyword: String,
            conversationId: String,
            targetId: String,
            title: String,
            avatar: String?,
            matchedCount: Int
        ) {
            context.startActivity(Intent(context, MessageSearchDetailActivity::class.java).apply {
                putExtra("extra_keyword", keyword)
                putExtra(EXTRA_CONVERSATION_ID, conversationId)
                putExtra(EXTRA_TARGET_ID, targetId)
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_AVATAR, avatar)
                putExtra(EXTRA_MATCHED_COUNT, matchedCount)
            })
        }
    }
}
