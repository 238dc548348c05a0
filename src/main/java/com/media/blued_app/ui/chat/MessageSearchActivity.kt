/*
 * Searches IM conversations: each query is trimmed, optionally saved to history, then searched
 * against lazily loaded sources after a 200 ms delay, and the screen shows either the result list
 * or an empty label. The mutable query field is shared by search, history refresh and row binding,
 * where it sets the highlighted keyword. A new search cancels the previous job, so a superseded
 * query is dropped while it waits out its delay. initView must run first, and it closes the screen
 * if the IM SDK is not ready.
 */
package com.media.blued_app.ui.chat

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.media.blued_app.databinding.ActivityMessageSearchBinding
import com.media.blued_app.ext.loadImage
import com.media.blued_app.entity.ImConversationItem
import com.media.blued_app.im.ImBridge
import com.media.blued_app.im.ImMessageSearchRepository
import com.media.blued_app.im.MessageSearchHistoryStore
import com.media.blued_app.util.SearchHighlightUtil
import com.media.common.base.core.BaseActivity
import com.media.common.base.util.ToastUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.bqmwdlcu.kkmhukqm.R

/** Searches local IM messages and keeps a search history. */
class MessageSearchActivity : BaseActivity<ActivityMessageSearchBinding>(){

    fun isToolbarVisible(): Boolean = true

    private val searchSources by lazy {
        // Built once, on first access; the cast fails if the returned value is not a List.
        MessageSearchLauncher(this, 1).invoke() as List<ImConversationItem>
    }
    /**
     * Trimmed text of the latest search; when it is blank the history panel shows, and result rows
     * highlight this keyword.
     */
    var query: String = ""
    /**
     * Pending search coroutine, cancelled whenever performSearch runs again.
     */
    private var searchJob: Job? = null

    override fun initView() {
        // Without an initialized IM SDK the screen shows a toast and finishes before any binding
        // setup or history load.
        if (!ImBridge.isSdkInitialized()) {
            ToastUtil.show(getString(R.string.private_message_open_fail))
            finish()
            return
        }
        MessageSearchActivityHandler(this, 0).invoke(binding)
        refreshHistory()
    }

    fun isEdgeToEdge(): Boolean {
        return false
    }

    internal fun bindResultItem(
        holder: BindingAdapter.BindingViewHolder,
        title: String,
        preview: String,
        avatar: String?,
        relatedCount: Int
    ){
        val badge = getColor(R.color.badge)
        holder.itemView.findViewById<ImageView>(R.id.iv_avatar).loadImage(
            avatar,
            true
        )

        // Title and preview both highlight the current query in the badge color.
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = SearchHighlightUtil.highlightKeyword(badge,title,query)
        holder.itemView.findViewById<TextView>(R.id.tv_preview).text = SearchHighlightUtil.highlightKeyword(badge,preview,query)
        val relatedCountView = holder.itemView.findViewById<TextView>(R.id.tv_related_count)
        // A count of 3 shows the formatted string, while 0 hides the view.
        if (relatedCount > 0) {
            relatedCountView.visibility = View.VISIBLE
            relatedCountView.text = getString(R.string.message_search_related_count, relatedCount)
        } else {
            relatedCountView.visibility = View.GONE
        }
    }
    internal fun performSearch(value: String, saveHistory: Boolean) {
        query = value.trim()
        searchJob?.cancel()
        // An empty query launches no search: history shows only if entries exist, and results and
        // the empty label are hidden.
        if (query.isEmpty()) {
            binding.layoutHistory.visibility =
                if (MessageSearchHistoryStore.getAll().isEmpty()) View.GONE else View.VISIBLE
            binding.recyclerResults.visibility = View.GONE
            binding.tvEmpty.visibility = View.GONE
            refreshHistory()
            return
        }
        // Callers passing false, such as the text watcher, skip recording the query.
        if (saveHistory) {
            MessageSearchHistoryStore.add(query)
            refreshHistory()
        }
        binding.layoutHistory.visibility = View.GONE
        binding.recyclerResults.visibility = View.VISIBLE
        searchJob = lifecycleScope.launch {
            // Debounce typing before querying
            delay(200)
            // Runs after the delay with the query current at that moment; a call within 200 ms
            // cancels the job before it gets here.
            val groups = ImMessageSearchRepository.search(query, searchSources)
            val results = ImMessageSearchRepository.buildListItems(groups)
            binding.recyclerResults.bindingAdapter.models = results
            binding.tvEmpty.visibility = if (results.isEmpty()) View.VISIBLE else View.GONE
            binding.recyclerResults.visibility = if (results.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    fun refreshHistory() {
        val items = MessageSearchHistoryStore.getAll()
        binding.recyclerHistory.bindingAdapter.models = items
        // History is visible only when there is no active query and at least one entry exists.
        binding.layoutHistory.visibility =
            if (query.isBlank() && items.isNotEmpty()) View.VISIBLE else View.GONE
    }

    companion object {
        const val defaultIndex = 0
    }
}
