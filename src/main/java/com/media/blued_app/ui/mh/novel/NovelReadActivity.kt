/*
 * Screen that reads one novel chapter. retry fetches the novel detail, then the chapter named by
 * the "id" extra, then passes that chapter's content through NovelDownload.convertNovel, and each
 * step starts only after the previous one emits. fetchChapter repeats just the chapter steps for
 * another chapter id. The two paths deliver their results to different NovelReadActionHandler
 * instances. trackReadEvent reads detail, chapters and chapterIndex, so these must be set before
 * it can report reading progress.
 */
package com.media.blued_app.ui.mh.novel

import android.content.Context
import android.content.Intent
import androidx.core.view.WindowCompat
import com.drarelia.analyticssdk.core.AnalyticsSdk
import com.drarelia.analyticssdk.entity.NovelEvent
import com.drarelia.analyticssdk.enums.ReadBehaviorEnum
import com.media.blued_app.adapter.ChapterAdapter
import com.media.blued_app.databinding.ActivityNovelReadBinding
import com.media.blued_app.entity.ChapterItem
import com.media.blued_app.entity.VideoDetail
import com.media.blued_app.utils.NovelDownload
import com.media.common.base.core.BaseActivity
import com.media.common.base.ext.lifecycle
import com.media.common.base.util.AnalyticsUtil
import kotlinx.coroutines.flow.flatMapConcat

class NovelReadActivity : BaseActivity<ActivityNovelReadBinding>() {

    var isLoading = false
    var isFullscreen = false
    var detail: VideoDetail? = null
    var isNightMode = false
    var isPlaying = false

    /** The chapter to open ("id" extra). */
    val parentId = lazy(NovelLazyValue(this, 0))
    /** The novel ("parent" extra). */
    val novelId = lazy(NovelLazyValue(this, 1))

    /** The chapter list of the drawer. */
    @Suppress("UNCHECKED_CAST")
    val titleHolder = lazy(NovelLazyValue(this, 2)) as Lazy<ChapterAdapter>

    var textSize = 14
    /**
     * Stays -1 until a chapter is chosen; trackReadEvent then reports chapter 1, and because
     * getOrNull(-1) is null it falls back to parentId and the title text.
     */
    var chapterIndex = -1
    val chapters by lazy { mutableListOf<ChapterItem>() }
    var pageNum = 1
    /**
     * Lazy so the window is read only after the activity is attached, not while it is being
     * constructed.
     */
    val insetsController by lazy { WindowCompat.getInsetsController(window, window.decorView) }

    fun trackReadEvent(behavior: ReadBehaviorEnum) {
        // Nothing is tracked unless a detail is loaded and some novel id exists.
        val novel = detail ?: return
        val id = novelId.value as String? ?: novel.id ?: return
        val total = chapters.size
        var chapterNo = chapterIndex + 1
        if (chapterNo < 1) {
            chapterNo = 1
        }
        // reading progress in percent of all chapters
        val progress = if (total > 0) (chapterNo * 100 / total).coerceIn(0, 100) else 0
        val chapter = chapters.getOrNull(chapterIndex)
        val tagIdName = novel.tagIdName
        val event = NovelEvent(
            id,
            novel.name ?: "",
            novel.id ?: "",
            novel.categoryName ?: novel.category ?: "",
            tagIdName.first,
            tagIdName.second,
            progress,
            chapterNo,
            behavior,
            id,
            "",
            chapter?.id ?: parentId.value as String? ?: "",
            chapter?.name ?: binding.tvTitle.text?.toString() ?: ""
        )
        AnalyticsUtil.applyAppVersion()
        AnalyticsSdk.getInstance().track(event)
        AnalyticsUtil.flush2()
    }

    override fun initView() {
        // Both handlers run on the binding before retry sends the first request.
        NovelReadActionHandler(this, 17).invoke(binding)
        NovelReadActionHandler(this, 0).invoke(binding)
        retry()
    }

    override fun retry() {
        // With no novel id, the detail request goes out with no parameters.
        val params = HashMap<String, Any>()
        (novelId.value as String?)?.let { params["id"] = it }

        // flatMapConcat chains the requests in order: each detail emission starts one chapter
        // request, and that request's emissions finish before the next detail is handled.
        VideoDetailFlow(com.amazonaws.regions.a_2.t(params, "novel/detail"))
            .flatMapConcat {
                runOnUiThread(androidx.constraintlayout.motion.widget.DispatchRunnable(17, this, it))

                val chapterParams = HashMap<String, Any>()
                (parentId.value as String?)?.let { id -> chapterParams["id"] = id }
                RetryChapterFlow(com.amazonaws.regions.a_2.t(chapterParams, "novel/chapterDetail"))
            }
            .flatMapConcat {
                runOnUiThread(androidx.constraintlayout.motion.widget.DispatchRunnable(18, this, it.detail?.name))

                // A chapter with no detail or no content is converted as an empty string.
                val downloader = NovelDownload()
                downloader.convertNovel(it.detail?.content ?: "")
            }.lifecycle(this, { NovelReadActionHandler(this, 1).invoke(it) })
    }

    /**
     * Skips the novel detail request. A null notSecId sends the chapter request without an id, and
     * results go to NovelReadActionHandler(this, 15) rather than 1.
     */
    fun fetchChapter(notSecId: String?) {
        val params = HashMap<String, Any>()
        notSecId?.let { params["id"] = it }
        ChapterDetailFlow(com.amazonaws.regions.a_2.t(params, "novel/chapterDetail"))
            .flatMapConcat {
                runOnUiThread(androidx.constraintlayout.motion.widget.DispatchRunnable(18, this, it.detail?.name))

                val downloader = NovelDownload()
                downloader.convertNovel(it.detail?.content ?: "")
            }.lifecycle(this, { NovelReadActionHandler(this, 15).invoke(it) })
    }

    companion object {
        /**
         * notSecId (the chapter to open) may be null; it is read back as parentId, and parentId
         * (the novel) as novelId.
         */
        fun start(context: Context, notSecId: String?, parentId: String) {
            val intent = Intent(context, NovelReadActivity::class.java)
            intent.putExtra("id", notSecId)
            intent.putExtra("parent", parentId)
            context.startActivity(intent)
        }
    }
}
