/*
 * Shows a paged list of posts whose query parameters live in one mutable map, filterParams.
 * onPrepareLoad seeds the map from the "filter" argument. The search callbacks replace or extend
 * the map and restart the pager at page 1. createDataFlow adds page and position, then passes the
 * map to a_2.t with "post/search". RemoteRequest wraps the resulting ResponseBody flow and decodes
 * each body into a list of PostItem through AesResponseBodyConverter, while clicks are reported
 * with the last "keywords" value.
 */
package com.media.blued_app.ui.posts.post

import android.os.Build
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.amazonaws.regions.a_2
import com.drarelia.analyticssdk.enums.ClickItemTypeEnum
import com.media.blued_app.bean.PostType
import com.media.blued_app.core.SearchInterface
import com.media.blued_app.entity.PostItem
import com.media.blued_app.ext.parseMap
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.blued_app.utils.AnalyticsHelper
import com.media.common.base.Configs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class HomePostItemFragment : PostFragment(), SearchInterface {

    /**
     * Set only when onSearchTextChanged receives the "keywords" key; it stays null until then and
     * is passed as-is to click tracking.
     */
    var keyword:String?=null

    var filterParams: HashMap<String, Any?> =HashMap()

    /**
     * Called with the page index; page and position are written on every call, so they survive the
     * map being replaced by onSearch or onPrepareLoad. The PostType comes from the "type"
     * argument, read through androidx.activity.e.l on API 33 and above and through getParcelable
     * below that.
     */
    override fun createDataFlow(index: Int): Flow<MutableList<PostItem>> {
        filterParams["page"] = index
        val arguments = arguments
        var type: PostType? = null
        if (arguments != null) {
            type = if (Build.VERSION.SDK_INT >= 33) {
                androidx.activity.e.l(arguments) as PostType?
            } else {
                arguments.getParcelable<Parcelable>("type") as? PostType
            }
        }
        filterParams["position"] = type!!.position
        // The returned flow does nothing until collected; each collection collects the source flow
        // again.
        return RemoteRequest(
            a_2.t(filterParams, "post/search")
        )
    }

    /**
     * 点击
     */
    override fun onPostItemClick(model: PostItem, position: Int) {
        AnalyticsHelper.trackKeywordClick(keyword,model.id, ClickItemTypeEnum.VIDEO,position)
    }

    override fun onSearch(currentText: String, submit: Boolean) {
        // Replaces the whole map, so keys set earlier by onSearchTextChanged are dropped;
        // createDataFlow restores page and position on the next load.
        filterParams = parseMap(currentText)
        // Setting index to 1 before refresh makes the reload start from the first page, e.g. after
        // paging to page 3 a new search fetches page 1 again.
        binding.pager.index = 1
        binding.pager.refresh()
        binding.list.scrollToPosition(0)
    }

    override fun onSearchTextChanged(key: String, value: String) {
        // Unlike onSearch, this merges one key into the existing map and keeps the other filters.
        filterParams[key] = value
        if(key=="keywords") {
            keyword =value
        }
        binding.pager.index = 1
        binding.pager.refresh()
        binding.list.scrollToPosition(0)
    }

    override fun onLoadData() {
        // newInstance always stores true here, so fragments created through it load at once.
        if (arguments?.getBoolean("refresh")!!) {
            onPostLoad()
        }
    }

    override fun onPrepareLoad() {
        super.onPrepareLoad()
        // Runs after the superclass preparation; a missing "filter" argument passes null to
        // parseMap.
        filterParams = parseMap(arguments?.getString("filter"))
    }

    companion object {
        fun newInstance(filterValue: String?, postType: PostType): HomePostItemFragment {
            return HomePostItemFragment().apply {
                arguments = bundleOf(
                    "filter" to filterValue,
                    "type" to postType,
                    "refresh" to true,
                )
            }
        }
    }


    /**
     * Adapts the ResponseBody flow into a flow of post lists, emitting one list for each body
     * emitted upstream.
     */
    private class RemoteRequest(val source: Flow<ResponseBody>) :
        Flow<MutableList<PostItem>> {

        override suspend fun collect(collector: FlowCollector<MutableList<PostItem>>) {
            source.collect(Collector(collector))
        }


        private class Collector(val downstream: FlowCollector<MutableList<PostItem>>) :
            FlowCollector<ResponseBody> {
            override suspend fun emit(value: ResponseBody) {
                // A new converter is built for each body, configured with PostItem and List class
                // arguments and the shared Gson from Configs.
                val aesResponseBodyConverter
                        = AesResponseBodyConverter<MutableList<PostItem>>(
                    a_2.h(
                        PostItem::class.java,
                        List::class.java,
                        Configs.getGson()
                    ),
                    a_2.s(
                        PostItem::class.java,
                        List::class.java
                    )
                )
                @Suppress("UNCHECKED_CAST")
                val bean = aesResponseBodyConverter.convert(value)!! as MutableList<PostItem>
                downstream.emit(bean)
            }
        }
    }

}
