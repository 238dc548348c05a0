/*
 * Dispatches a group of list, reader and player callbacks through one two-argument function
 * object, choosing the behaviour by the integer action fixed at construction. The receiver and
 * argument fields carry the context each action needs, such as a fragment, adapter or view
 * binding, and are cast to the expected type only when invoke runs, so a mismatched pairing fails
 * with a ClassCastException at call time. Most actions take a BindingViewHolder as the first
 * argument and read its model. The reader actions take a Boolean and an Int instead, and the last
 * branch fills an array of coroutine context elements through a shared counter.
 */
package com.media.blued_app.adapter

import android.view.View
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.amazonaws.regions.a_2
import com.elnevia.m3u8_download.VideoCache
import com.elnevia.m3u8_download.core.deleteFileTree
import com.elnevia.m3u8_download.createTask
import com.elnevia.m3u8_download.helper.Default
import com.drarelia.analyticssdk.enums.ClickItemTypeEnum
import com.drake.brv.BindingAdapter
import com.media.blued_app.AdRouter
import com.media.blued_app.bean.SearchType
import com.media.blued_app.databinding.ActivityComicsReadBinding
import com.media.blued_app.databinding.ActivityNovelReadBinding
import com.media.blued_app.databinding.ItemBlockVideoBinding
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.entity.MediaList
import com.media.blued_app.entity.PostItem
import com.media.blued_app.ext.openShortVideo
import com.media.blued_app.ext.removeItem
import com.media.blued_app.ui.cache.CacheAdapterLambda
import com.media.blued_app.ui.cache.DeleteRequestFlow
import com.media.blued_app.ui.cache.CacheListFragment
import com.media.blued_app.ui.common.CommonListFragment
import com.media.blued_app.ui.common.FlowFragment
import com.media.blued_app.ui.common.HistoryFragment
import com.media.blued_app.ui.common.HomeTagFragment
import com.media.blued_app.ui.mh.comics.ComicsDetailActivity
import com.media.blued_app.ui.mh.comics.ComicsReadActivity
import com.media.blued_app.ui.mh.novel.NovelReadActivity
import com.media.blued_app.ui.mine.RetryAnyFlow
import com.media.blued_app.ui.mine.child.ItemRemoveAction
import com.media.blued_app.ui.mine.child.MyPostActivity
import com.media.blued_app.ui.mine.child.VideoListFragment
import com.media.blued_app.ui.play.VideoDetailActivity
import com.media.blued_app.utils.AnalyticsHelper
import com.media.blued_app.widget.FullPlayerView
import com.media.common.base.ext.lifecycle
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref

/**
 * Holds a fixed action code with its two context objects and implements the Kotlin function type,
 * so an instance can be passed wherever a (Any, Any) -> Unit lambda is expected; all three
 * properties are read-only, so an instance keeps one behaviour for its whole life.
 */
class ListActionHandler(
    /*
    0 - Block item payload binding
    1 - Cache remove
    2 - Common list item click
    3 - Flow list item click
    4 - History item click
    5 - Home tag click
    6 - ComicRead auto read
    7 - NovelRead auto read
    8 - Delete post
    9 - Delete video
    10 - Player speed
    11 - Collect coroutine context elements
    */
    val action: Int,
    val receiver: Any?,
    val argument: Any?,
) : ((Any, Any) -> Unit) {

    /**
     * The meaning of first and second depends on action, and each branch casts them, so arguments
     * of another type throw ClassCastException.
     */
    override fun invoke(first: Any, second: Any) {
        when (action) {
            0 -> {
                val holder = first as BindingAdapter.BindingViewHolder
                val data = second as List<*>
                // With no payload delivered the view is left untouched.
                if (data.isEmpty()) return
                var v = holder.viewBinding
                // Bind the item view lazily when the holder has no binding yet
                if (v == null) {
                    // The generated static bind(View) is called through reflection with a null
                    // target because the method is static, and the result is cached on the holder
                    // so later payloads reuse it.
                    v = ItemBlockVideoBinding::class.java.getMethod("bind", View::class.java)
                        .invoke(null, holder.itemView) as ViewBinding
                    holder.viewBinding = v
                }
                if (v is ItemBlockVideoBinding) {
                    // Only the most recent payload is used and earlier ones are ignored; a last
                    // payload that is not a MediaList stops the update.
                    val item = data.last()
                    if (item !is MediaList) return

                    v.block.setBlock(item, receiver as SearchType)

                    val isEmpty = item.items.isEmpty()
                    argument as HomeMediaAdapter
                    // Both buttons show only when the adapter's showsVideo flag is set and the
                    // block has items, so an empty block hides them even when showsVideo is true.
                    v.btnMore.isVisible = argument.showsVideo && !isEmpty
                    v.btnRefresh.isVisible = argument.showsVideo && !isEmpty
                }
            }

            1 -> {
                val holder = first as BindingAdapter.BindingViewHolder
                // The row is removed from the list first, then the local download is cleaned up
                // and the server is told.
                val position = holder.bindingAdapterPosition
                (receiver as BindingAdapter).removeItem(position)
                val item = (holder.getModel<Any?>() as MediaItem)

                // A task is rebuilt from the item's fields to reach its config and parameters,
                // then stopped and taken out of its queue before its files are deleted.
                val task = VideoCache(item.id, item.url, item.cover, item.name).createTask()
                task.stop()
                task.config.queue.remove(task)
                val param = task.param
                // The stored entry keyed by the task URL and the directory named after that URL
                // under Default.primaryText are both removed.
                Default.mmkv.removeValueForKey(param.url)
                File(Default.primaryText + File.separator + param.url).deleteFileTree()

                // A null id becomes an empty string; with a single id, joinToString yields just
                // that id with no separator. The delete request is then collected through the
                // lifecycle extension with the fragment as owner and CacheAdapterLambda action 0
                // as handler.
                val ids = arrayOf(item.id.orEmpty())
                val params = HashMap<String, Any>()
                params["ids"] = ids.joinToString()
                (DeleteRequestFlow(a_2.t(params, "movie/delDownload")) as Flow<Any>).lifecycle(
                    argument as CacheListFragment,
                    { CacheAdapterLambda(0).invoke(it) }
                )
            }

            2 -> {
                val holder = first as BindingAdapter.BindingViewHolder
                val item = (holder.getModel<Any?>() as MediaItem)
                // Ad items go to AdRouter and skip the analytics and navigation below.
                if (item.type == "ad") {
                    AdRouter.openMediaAd((receiver as CommonListFragment).requireActivity(), item)
                    return
                }
                val receiver = receiver as CommonListFragment
                // The reported click type follows the fragment's search type: Comics maps to
                // COMIC, Novel to NOVEL, and every other type to VIDEO.
                AnalyticsHelper.trackKeywordClick(
                    receiver.keyword,
                    item.id,
                    if (receiver.getSearchType() == SearchType.Comics) {
                        ClickItemTypeEnum.COMIC
                    } else if (receiver.getSearchType() == SearchType.Novel) {
                        ClickItemTypeEnum.NOVEL
                    } else {
                        ClickItemTypeEnum.VIDEO
                    },
                    holder.modelPosition
                )
                // Comics and novels both open ComicsDetailActivity with the search type; because
                // comics is tested first, a comics item never reaches the novel or short-video
                // checks.
                if (item.type == "comics") {
                    ComicsDetailActivity.start(receiver.requireActivity(), item.id, receiver.getSearchType())
                } else if (item.isNovel()) {
                    ComicsDetailActivity.start(receiver.requireActivity(), item.id, receiver.getSearchType())
                } else if (item.isShortVideo()) {
                    // Short videos open through the adapter, with the current pager index and the
                    // fragment's params passed along.
                    val adapter = argument as BindingAdapter
                    val tab = receiver.binding.pager.index
                    adapter.openShortVideo(item, tab, receiver.params)
                } else if (item.id != null) {
                    // When the list is hosted inside a VideoDetailActivity, that activity is
                    // finished before the next detail page starts.
                    if (receiver.activity is VideoDetailActivity) receiver.activity?.finish()
                    VideoDetailActivity.start(receiver.requireActivity(), item.id, null)
                }
            }

            // Same routing as action 2, but for FlowFragment, using its searchType field and
            // without analytics tracking.
            3 -> {
                val item = (first as BindingAdapter.BindingViewHolder).getModel<Any?>() as MediaItem
                if (item.type == "ad") {
                    AdRouter.openMediaAd((receiver as FlowFragment).requireActivity(), item)
                    return
                }
                val receiver = receiver as FlowFragment
                if (item.type == "comics") {
                    ComicsDetailActivity.start(receiver.requireActivity(), item.id, receiver.searchType)
                } else if (item.isNovel()) {
                    ComicsDetailActivity.start(receiver.requireActivity(), item.id, receiver.searchType)
                } else if (item.isShortVideo()) {
                    val adapter = argument as BindingAdapter
                    val tab = receiver.binding.pager.index
                    adapter.openShortVideo(item, tab, receiver.params)
                } else if (item.id != null) {
                    if (receiver.activity is VideoDetailActivity) receiver.activity?.finish()
                    VideoDetailActivity.start(receiver.requireActivity(), item.id, null)
                }
            }

            // Same routing for HistoryFragment, whose type field supplies the search type.
            4 -> {
                val item = (first as BindingAdapter.BindingViewHolder).getModel<Any?>() as MediaItem
                if (item.type == "ad") {
                    AdRouter.openMediaAd((receiver as HistoryFragment).requireActivity(), item)
                    return
                }
                val receiver = receiver as HistoryFragment
                if (item.type == "comics") {
                    ComicsDetailActivity.start(receiver.requireActivity(), item.id, receiver.type)
                } else if (item.isNovel()) {
                    ComicsDetailActivity.start(receiver.requireActivity(), item.id, receiver.type)
                } else if (item.isShortVideo()) {
                    val adapter = argument as BindingAdapter
                    val tab = receiver.binding.pager.index
                    adapter.openShortVideo(item, tab, receiver.params)
                } else if (item.id != null) {
                    if (receiver.activity is VideoDetailActivity) receiver.activity?.finish()
                    VideoDetailActivity.start(receiver.requireActivity(), item.id, null)
                }
            }

            5 -> {
                val holder = first as BindingAdapter.BindingViewHolder
                // The tapped absolute position becomes the selected tab, and every row is redrawn
                // so each can reflect the new tabIndex.
                val position = holder.absoluteAdapterPosition
                (receiver as HomeTagFragment).tabIndex = position
                (argument as BindingAdapter).notifyDataSetChanged()

                val item = (holder.getModel<Any?>() as MediaList)
                // Every child fragment reruns its search with the tag's filter, or an empty string
                // when the filter is null; each child must be a CommonListFragment or the cast
                // fails.
                receiver.fragments.forEach {
                    (it as CommonListFragment).onSearch(item.filter.orEmpty(), true)
                }
            }

            6 -> {
                // The stored speed is 11 minus the setting, which inverts the scale: a setting of
                // 10 stores 1, and a setting of 1 stores 10.
                val auto = first as Boolean
                val speed = second as Int
                val v = receiver as ActivityComicsReadBinding
                if (auto) {
                    v.btnAuth.isSelected = true
                    v.btnAuth.text = "关闭自动"
                    (argument as ComicsReadActivity).binding.rv.run {
                        this.speed = 11L - speed
                        autoRun = true
                        // restartPolling runs after speed and autoRun are updated, so the
                        // restarted poll picks up both.
                        restartPolling()
                    }
                } else {
                    v.btnAuth.isSelected = false
                    v.btnAuth.text = "自动阅读"
                    (argument as ComicsReadActivity).binding.rv.run {
                        // Stopping clears both flags and removes any queued pollTask callback, so
                        // no pending step runs after auto reading is switched off.
                        autoRun = false
                        polling = false
                        removeCallbacks(pollTask)
                    }
                }
            }

            // Mirrors action 6 for the novel reader, driving its scroll view instead of the
            // recycler view.
            7 -> {
                val auto = first as Boolean
                val speed = second as Int
                val v = receiver as ActivityNovelReadBinding
                if (auto) {
                    v.btnAuth.isSelected = true
                    v.btnAuth.text = "关闭自动"
                    (argument as NovelReadActivity).binding.scroll.run {
                        this.speed = 11L - speed
                        autoRun = true
                        restartPolling()
                    }
                } else {
                    v.btnAuth.isSelected = false
                    v.btnAuth.text = "自动阅读"
                    (argument as NovelReadActivity).binding.scroll.run {
                        autoRun = false
                        polling = false
                        removeCallbacks(pollTask)
                    }
                }
            }

            8 -> {
                val holder = first as BindingAdapter.BindingViewHolder
                val item = holder.getModel<Any?>() as PostItem
                val params = HashMap<String, Any>()
                // The id is added only when present, so a null id sends an empty parameter map.
                item.id?.let { params["id"] = it }
                // The delete request uses the fragment as lifecycle owner and ItemRemoveAction
                // code 0, given the adapter and holder, as its result handler.
                RetryAnyFlow(a_2.t(params, "post/delete")).lifecycle(
                    receiver as MyPostActivity.MyPostFragment,
                    ItemRemoveAction(argument as BindingAdapter, holder, 0)
                )
            }

            // Same request pattern as action 8 for a video, using the movie delete path and
            // ItemRemoveAction code 1.
            9 -> {
                val holder = first as BindingAdapter.BindingViewHolder
                val item = holder.getModel<Any?>() as MediaItem
                val params = HashMap<String, Any>()
                item.id?.let { params["id"] = it }
                RetryAnyFlow(a_2.t(params, "movie/delete")).lifecycle(
                    receiver as VideoListFragment,
                    ItemRemoveAction(argument as BindingAdapter, holder, 1)
                )
            }

            10 -> {
                val holder = first as BindingAdapter.BindingViewHolder
                // The tapped row's Speed model supplies the new rate; the adapter is then
                // refreshed and the speed list hidden.
                val speed = (holder.getModel<Any?>() as FullPlayerView.Speed).speed
                (receiver as FullPlayerView).run {
                    this.speed = speed
                    (argument as BindingAdapter).notifyDataSetChanged()
                    speedRv.isVisible = false
                }
            }

            else -> {
                // Reached for action 11 and any value outside 0 to 10, and first is ignored here.
                // The element is written at the counter's index and the post-increment advances
                // the counter, so repeated calls fill consecutive slots; once the counter reaches
                // the array length, the next write throws ArrayIndexOutOfBoundsException.
                val element = second as CoroutineContext.Element
                val index = argument as Ref.IntRef
                @Suppress("UNCHECKED_CAST")
                val result = receiver as Array<CoroutineContext>
                result[index.element++] = element
            }
        }
    }
}
