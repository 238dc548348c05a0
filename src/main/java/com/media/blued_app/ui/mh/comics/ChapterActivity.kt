package com.media.blued_app.ui.mh.comics

import androidx.recyclerview.widget.LinearLayoutManager
import com.amazonaws.regions.a_2
import com.media.blued_app.adapter.ChapterAdapter
import com.media.blued_app.databinding.ActivityChapterBinding
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.common.base.core.BaseActivity
import com.media.common.base.ext.lifecycle
import net.bqmwdlcu.kkmhukqm.R

class ChapterActivity : BaseActivity<ActivityChapterBinding>() {

    companion object

    private val isComics by lazy {
        // A dataIndex of 1 selects comics. Any other value, including a missing extra (default 0),
        // selects novels.
        intent.getIntExtra("dataIndex", 0) == 1
    }
    private val chapterId by lazy {
        // Missing extras become empty strings rather than null.
        intent.getStringExtra("chapterId") ?: ""
    }
    private val chapterTitle by lazy {
        intent.getStringExtra("title") ?: ""
    }
    private val selectedChapters = LinkedHashSet<Any>()

    private val mAdapter by lazy {
        ChapterAdapter()
    }
    private val layoutManager by lazy {
        LinearLayoutManager(this)
    }

    override fun initViews() {
        setTitleText(chapterTitle)
        titleBinding?.let {
            it.titleRight.setBackgroundResource(R.drawable.icon_chapter_order)
            it.titleRight.setDefaultDebounceClick {
                // Reverses whatever is currently shown, so each tap flips between ascending and
                // descending order.
                mAdapter.submitList(mAdapter.items.reversed())
            }
        }
        binding.rv.layoutManager = layoutManager
        binding.rv.adapter = mAdapter
        // The first load goes through retry, so the initial request and later retries are
        // identical.
        retry()
    }

    override fun retry() {
        val path = if (isComics) "comics/detail" else "novel/detail"
        // The value type is nullable so pairs can carry absent values, which the loop below drops.
        val pairs = arrayOf<Pair<String, Any?>>("id" to chapterId)
        // null values are left out of the request parameters
        val params = HashMap<String, Any>()
        for ((key, value) in pairs) {
            if (value != null) params[key] = value
        }
        val flow = a_2.t(params, path)
        // Each load replaces the list sorted ascending by index, so a reversed order is lost after
        // a retry.
        RetryFlow(flow).lifecycle(this, { detail ->
            mAdapter.submitList(detail.list.sortedBy { it.index })
        })
    }
}
