package com.media.blued_app.ui.mh.comics

import androidx.recyclerview.widget.LinearLayoutManager
import com.amazonaws.regions.a_2
import com.media.blued_app.databinding.ActivityChapterBinding
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.common.base.core.BaseActivity
import com.media.common.base.ext.lifecycle
import net.bqmwdlcu.kkmhukqm.R

/** The full chapter list of a comic or novel ("id", "title" and "is_comics" extras). */
class ChapterActivity : BaseActivity<ActivityChapterBinding>() {

    companion object

    /** "is_comics" extra; true when absent. */
    @Suppress("UNCHECKED_CAST")
    val isComics = lazy(ChapterSupplier(this, 0)) as Lazy<Boolean?>

    /** The comic or novel id ("id" extra, required). */
    @Suppress("UNCHECKED_CAST")
    val chapterId = lazy(ChapterSupplier(this, 3)) as Lazy<String?>

    @Suppress("UNCHECKED_CAST")
    private val chapterTitle = lazy(ChapterSupplier(this, 4)) as Lazy<String?>

    /** Chapters unlocked on this screen; marked viewable whenever the list is applied again. */
    val selectedChapters = LinkedHashSet<String>()

    val adapter = lazy(ChapterSupplier(this, 5))

    val layoutManager = lazy { LinearLayoutManager(this) }

    override fun initView() {
        setTitleText(chapterTitle.value)
        titleBarBinding?.let {
            it.titleRight.setBackgroundResource(R.drawable.icon_chapter_order)
            // Each tap flips between ascending and descending order.
            it.titleRight.setDefaultDebounceClick { ChapterEventHandler(this, 3).invoke(null) }
        }
        binding.rv.layoutManager = layoutManager.value
        binding.rv.adapter = adapter.value as androidx.recyclerview.widget.RecyclerView.Adapter<*>
        loadChapter()
    }

    override fun retry() {
        loadChapter()
    }

    /** Loads the detail and applies its chapters. */
    fun loadChapter() {
        val path = if (isComics.value!!) "comics/detail" else "novel/detail"
        // null values are left out of the request parameters
        val params = HashMap<String, Any>()
        chapterId.value?.let { params["id"] = it }
        ComicsDetailRetryFlow(a_2.t(params, path)).lifecycle(this, { ChapterEventHandler(this, 2).invoke(it) })
    }
}
