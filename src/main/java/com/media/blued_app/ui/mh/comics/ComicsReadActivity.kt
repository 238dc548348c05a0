/*
 * Shows a comic chapter as a scrolling list of page images and reports reading behavior to the
 * analytics SDK. Opening the screen runs retry, which loads the comic detail and then the chapter
 * named by the intent; fetchChapter loads another chapter on its own. Each response body is turned
 * into an entity by AesResponseBodyConverter inside a small Flow/FlowCollector pair, and the
 * results go to ComicsReadActionHandler. ScrollListener reads and writes the activity's lastPage,
 * completed, chapterList and chapterIndex, and sends page-turn and completion events through
 * trackReadBehavior, which builds each event from videoDetail and the current scroll position.
 */
package com.media.blued_app.ui.mh.comics

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drarelia.analyticssdk.core.AnalyticsSdk
import com.drarelia.analyticssdk.entity.ComicEvent
import com.drarelia.analyticssdk.enums.ReadBehaviorEnum
import com.media.blued_app.adapter.ChapterAdapter
import com.drake.brv.utils.models
import com.media.blued_app.databinding.ActivityComicsReadBinding
import com.media.blued_app.entity.ChapterItem
import com.media.blued_app.entity.VideoDetail
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import com.media.common.base.core.BaseActivity
import com.media.common.base.ext.lifecycle
import com.media.common.base.util.AnalyticsUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flatMapLatest
import kotlin.math.max
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import okhttp3.ResponseBody

class ComicsReadActivity : BaseActivity<ActivityComicsReadBinding>() {


    override fun initView() {
        // The handler runs on the binding before retry starts the first network request.
        ComicsReadActionHandler(this, 7).invoke(binding)
        retry()
    }

    //视频信息
    var videoDetail: VideoDetail? = null
    /**
     * The first visible position that was last reported; it starts at 0, so settling on the first
     * page sends no page-turn event.
     */
    var lastPage = 0
    /**
     * Once set, the COMPLETE event is not sent again for this activity instance.
     */
    var completed = false

    /**
     * Picks the axis that onScrolled measures for the page label and progress bar.
     */
    var isVertical = true

    /** Toggled by a tap on a page. */
    var isLoading = false

    companion object {
        /**
         * A null id is still put as an extra, so the reader gets null for it.
         */
        fun start(context: Context, id: String?, parentId: String) {
            val intent = Intent(context, ComicsReadActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("parent", parentId)
            context.startActivity(intent)
        }
    }


    /** The chapter being read ("id" extra). */
    @Suppress("UNCHECKED_CAST")
    val parentIdLazy = lazy(ComicsReadIntentReader(this, 0)) as Lazy<String?>
    /** The comic ("parent" extra). */
    @Suppress("UNCHECKED_CAST")
    val comicIdLazy = lazy(ComicsReadIntentReader(this, 1)) as Lazy<String?>
    /**
     * -1 means no chapter is selected: chapterList.getOrNull(-1) is null, so trackReadBehavior
     * falls back to the intent id and the title text, and the completion check in ScrollListener
     * cannot match.
     */
    var chapterIndex = -1
    val chapterList: MutableList<ChapterItem> by lazy { mutableListOf() }

    @Suppress("UNCHECKED_CAST")
    val chapterAdapterLazy = lazy(ComicsReadIntentReader(this, 2)) as Lazy<ChapterAdapter>

    @Suppress("UNCHECKED_CAST")
    val imgAdapterLazy = lazy(ComicsReadIntentReader(this, 3)) as Lazy<ComicsImageAdapter>

    /** Runs [block] on the reader's views. */
    fun bodyBinding(block: ActivityComicsReadBinding.() -> Unit) {
        binding.block()
    }

    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    override fun retry() {
        val params = HashMap<String, Any>()
        // Without a comic id the detail request is sent with an empty parameter map.
        comicIdLazy.value?.let { params["id"] = it }
        // The detail is loaded first, then the chapter being read. flatMapLatest cancels a
        // pending chapter request when a newer detail arrives.
        RetryFlow(com.amazonaws.regions.a_2.t(params, "comics/detail"))
            .flatMapLatest { detail ->
                runOnUiThread(androidx.constraintlayout.motion.widget.DispatchRunnable(14, this, detail))
                // The chapter request starts only after a detail has been emitted and posted to
                // the UI thread.
                val chapterParams = HashMap<String, Any>()
                parentIdLazy.value?.let { chapterParams["id"] = it }
                RetryChapterFlow(com.amazonaws.regions.a_2.t(chapterParams, "comics/chapterDetail"))
            }
            .lifecycle(this, { ComicsReadActionHandler(this, 4).invoke(it) })
    }

    /**
     * Uses the same chapter endpoint as the second step of retry, with a caller-given id and a
     * different handler, so another chapter loads without reloading the detail.
     */
    fun fetchChapter(id: String?) {
        val params = HashMap<String, Any>()
        id?.let { params["id"] = it }
        FetchChapterFlow(com.amazonaws.regions.a_2.t(params, "comics/chapterDetail"))
            .lifecycle(this, { ComicsReadActionHandler(this, 5).invoke(it) })
    }

    /**
     * Collecting this flow collects the wrapped response flow, and each body is converted as it
     * arrives.
     */
    internal class RetryFlow(private val flow: Flow<ResponseBody>) : Flow<VideoDetail> {

        override suspend fun collect(collector: FlowCollector<VideoDetail>) {
            flow.collect(RetryCollector(collector))
        }
    }

    internal class RetryCollector(private val collector: FlowCollector<VideoDetail>) :
        FlowCollector<ResponseBody> {

        @OptIn(ExperimentalStdlibApi::class)
        override suspend fun emit(value: ResponseBody) {
            // A new converter is built for every body. The non-null cast means a null conversion
            // result throws instead of being emitted.
            val data = AesResponseBodyConverter<VideoDetail>(
                com.amazonaws.regions.a_2.g(VideoDetail::class.java, Configs.gson),
                typeOf<VideoDetail>().javaType
            ).convert(value) as VideoDetail
            collector.emit(data)
        }
    }

    /**
     * Same decoding as RetryCollector, but into ChapterItem; FetchChapterFlow below repeats it
     * with its own collector classes.
     */
    internal class RetryChapterFlow(private val flow: Flow<ResponseBody>) : Flow<ChapterItem> {

        override suspend fun collect(collector: FlowCollector<ChapterItem>) {
            flow.collect(RetryChapterCollector(collector))
        }
    }

    internal class RetryChapterCollector(private val collector: FlowCollector<ChapterItem>) :
        FlowCollector<ResponseBody> {

        @OptIn(ExperimentalStdlibApi::class)
        override suspend fun emit(value: ResponseBody) {
            val data = AesResponseBodyConverter<ChapterItem>(
                com.amazonaws.regions.a_2.g(ChapterItem::class.java, Configs.gson),
                typeOf<ChapterItem>().javaType
            ).convert(value) as ChapterItem
            collector.emit(data)
        }
    }

    internal class FetchChapterFlow(private val flow: Flow<ResponseBody>) : Flow<ChapterItem> {

        override suspend fun collect(collector: FlowCollector<ChapterItem>) {
            flow.collect(FetchChapterCollector(collector))
        }
    }

    internal class FetchChapterCollector(private val collector: FlowCollector<ChapterItem>) :
        FlowCollector<ResponseBody> {

        @OptIn(ExperimentalStdlibApi::class)
        override suspend fun emit(value: ResponseBody) {
            val data = AesResponseBodyConverter<ChapterItem>(
                com.amazonaws.regions.a_2.g(ChapterItem::class.java, Configs.gson),
                typeOf<ChapterItem>().javaType
            ).convert(value) as ChapterItem
            collector.emit(data)
        }
    }


    /**
     * 记录页面阅读切换
     */
    internal class ScrollListener(
        val activity: ComicsReadActivity,
        val binding: ActivityComicsReadBinding
    ) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Only the idle state is handled, so a fling that crosses several pages yields one
            // event. For example, with lastPage 3 and first visible position 5, PAGE_NEXT is sent
            // and lastPage becomes 5; NO_POSITION (-1) is ignored.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //第一个可见位置
                activity.getFirstVisiblePosition()
                    .takeIf { it >= 0 && it != activity.lastPage }
                    ?.let { current ->
                        val behaviorEnum = if (current > activity.lastPage) {
                            ReadBehaviorEnum.PAGE_NEXT
                        } else {
                            ReadBehaviorEnum.PAGE_PREV
                        }
                        // trackReadBehavior reads the first visible position itself, so it reports
                        // the new page even though lastPage is updated afterwards.
                        activity.trackReadBehavior(behaviorEnum)
                        activity.lastPage = current
                    }
                val total = activity.imgAdapterLazy.value.models?.size ?: 0

                // Completion needs the last chapter in chapterList and the last image in view:
                // with 20 images, a last visible position of 19 satisfies 19 >= 20 - 1.
                val currentPosition =
                    (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()
                        ?: -1
                // 是否到达最后一话的最后一页
                if (!activity.completed
                    && total > 0
                    && activity.chapterList.isNotEmpty()
                    && activity.chapterIndex == activity.chapterList.size - 1
                    && currentPosition >= total - 1
                ) {
                    activity.trackReadBehavior(ReadBehaviorEnum.COMPLETE)
                    activity.completed = true
                }

            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The page count comes from vb.rv's models and is at least 1, so the division below
            // never divides by zero.
            binding.let { vb ->
                val total = vb.rv.models?.size?.takeIf { it > 0 } ?: 1
                val range: Int
                val offset: Int
                if (activity.isVertical) {
                    range =
                        recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent()
                    offset = recyclerView.computeVerticalScrollOffset()
                } else {
                    range =
                        recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent()
                    offset = recyclerView.computeHorizontalScrollOffset()
                }
                // Pixels per page divide the offset to give the page label. For example,
                // range 9000 and total 10 give 900 per page, so offset 2250 gives 2.5, which
                // prints as "3". The division range / total is done in float, and a range with
                // no scrollable distance shows "0".
                val current = if (range > 0) String.format("%.0f", (offset / (range.toFloat() / total))) else "0"
                vb.tvCurrent.text = current
                // The bar's maximum is the scrollable distance and its value the current offset,
                // so it fills as the reader moves along either axis.
                vb.progress.max = range
                vb.progress.progress = offset
            }

        }
    }

    /**
     * 获取当前 RecyclerView 第一个可见item的位置
     */
    private fun getFirstVisiblePosition(): Int {
        // Without a LinearLayoutManager the position is NO_POSITION, which trackReadBehavior turns
        // into page 1.
        val layoutManager = binding.rv.layoutManager as? LinearLayoutManager ?: return RecyclerView.NO_POSITION
        return layoutManager.findFirstVisibleItemPosition().takeIf { it != RecyclerView.NO_POSITION }
            ?: RecyclerView.NO_POSITION
    }

    /**
     * 上报漫画阅读行为
     */
    fun trackReadBehavior(behavior: ReadBehaviorEnum) {
        val detail = videoDetail
        if (detail != null) {
            // Nothing is sent until videoDetail is set, or when neither the intent comic id nor
            // the detail id is present.
            val comicId = comicIdLazy.value ?: detail.id ?: return
            val chapters = imgAdapterLazy.value.models
            val totalImages = chapters?.size ?: 0
            val rawPos = getFirstVisiblePosition()
            // Positions are zero-based and pages one-based: position 4 gives page 5, and
            // NO_POSITION (-1) gives max(0, 1) = 1.
            val pageNumInt = max(rawPos + 1, 1)
            // Integer division truncates: page 5 of 20 gives 25, page 1 of 3 gives 33. The clamp
            // keeps the value within 0..100 if the page number exceeds the image count, and no
            // images gives 0.
            val progressPct = if (totalImages > 0) ((pageNumInt * 100) / totalImages).coerceIn(0, 100) else 0
            val currentChapter = chapterList.getOrNull(this.chapterIndex)
            val (secondTag, thirdTag) = detail.tagIdName
            val comicName = detail.name ?: ""
            val detailId = detail.id ?: ""
            // The genre falls back from category to categoryName to an empty string.
            val genre = detail.category ?: detail.categoryName ?: ""
            val event = ComicEvent(
                comicId,
                comicName,
                detailId,
                genre,
                secondTag,
                thirdTag,
                progressPct,
                pageNumInt,
                behavior,
                comicId,
                "",
                currentChapter?.id ?: parentIdLazy.value ?: "",
                currentChapter?.name ?: binding.tvTitle.text?.toString().orEmpty(),
            )
            AnalyticsUtil.applyAppVersion()
            AnalyticsSdk.getInstance().track(event)
            AnalyticsUtil.flush2()
        }
    }

}
