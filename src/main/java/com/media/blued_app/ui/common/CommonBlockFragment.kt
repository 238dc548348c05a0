/*
 * Base fragment for a paged list of blocks: one ConcatAdapter holds a top-category row, an
 * optional banner and the media list that a subclass supplies. On each pager refresh it sends the
 * current tab's code, position and page to the subclass's URL. It wraps the resulting stream of
 * response bodies in BlockListFlow, which decrypts and parses each body. renderBlockList turns a
 * parsed BlockList into adapter models and pager state. initViews must run first, since it creates
 * mediaAdapter, which renderBlockList dereferences with !!.
 */
package com.media.blued_app.ui.common

import androidx.datastore.core.LambdaDispatcher
import androidx.recyclerview.widget.ConcatAdapter
import com.amazonaws.regions.a_2
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.linear
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.media.blued_app.GlobalData
import com.media.blued_app.adapter.BannerAdapter
import com.media.blued_app.adapter.ClickActionHandler
import com.media.blued_app.adapter.HomeItemAdapter
import com.media.blued_app.adapter.HomeMediaAdapter
import com.media.blued_app.bean.BannerWrapper
import com.media.blued_app.bean.SearchType
import com.media.blued_app.bean.TopCate
import com.media.blued_app.entity.BlockList
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.entity.TopTabItem
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import com.media.common.base.core.BaseFragment
import com.media.common.base.databinding.RefreshListLayoutBinding
import com.media.common.base.ext.pageRefresh
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.media.app.R
import okhttp3.ResponseBody

abstract class CommonBlockFragment: BaseFragment<RefreshListLayoutBinding>() {
    open val topCateAdapter: HomeItemAdapter = HomeItemAdapter(4)
    val bannerAdapter: BannerAdapter by lazy { BannerAdapter() }
    /**
     * Seeded with topCateAdapter, so adapters added later appear below it; within one render the
     * banner is added before the media adapter.
     */
    val concatAdapter: ConcatAdapter by lazy { ConcatAdapter(topCateAdapter) }

    /**
     * Null until initViews assigns it from createMediaAdapter.
     */
    var mediaAdapter: HomeMediaAdapter? = null

    /**
     * Cold wrapper: each collect subscribes to upstream once and passes every body through a
     * BlockListCollector to the given collector.
     */
    class BlockListFlow(private val upstream: Flow<ResponseBody>): kotlinx.coroutines.flow.Flow<BlockList> {
        override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<BlockList>) {
            upstream.collect(BlockListCollector(collector))
        }
    }

    class BlockListCollector(private val downstream: kotlinx.coroutines.flow.FlowCollector<BlockList>): kotlinx.coroutines.flow.FlowCollector<ResponseBody> {
        // decrypts the response body and parses it into a BlockList
        @OptIn(ExperimentalStdlibApi::class)
        override suspend fun emit(value: ResponseBody) {
            // typeOf keeps the full Kotlin type, so Gson receives an exact reflective type for the
            // converter.
            val type = typeOf<BlockList>().javaType
            @Suppress("UNCHECKED_CAST")
            val typeAdapter = Configs.gson.getAdapter(TypeToken.get(type)) as TypeAdapter<BlockList>
            val resultConverterFactory =
                    AesResponseBodyConverter<BlockList>(typeAdapter, type)

            // If convert yields null, this cast throws, so the flow fails instead of emitting
            // null.
            val adapter = resultConverterFactory.convert(value) as BlockList

            downstream.emit(adapter)
        }
    }

    class MediaItemsFlow(private val upstream: Flow<ResponseBody>): kotlinx.coroutines.flow.Flow<List<MediaItem>> {
        override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<List<MediaItem>>) {
            upstream.collect(MediaItemsCollector(collector))
        }
    }

    class MediaItemsCollector(private val downstream: kotlinx.coroutines.flow.FlowCollector<List<MediaItem>>): kotlinx.coroutines.flow.FlowCollector<ResponseBody> {
        // decrypts the response body and parses it into a list of media items
        @OptIn(ExperimentalStdlibApi::class)
        override suspend fun emit(value: ResponseBody) {
            // The element type MediaItem is kept in the reflective type, so Gson builds MediaItem
            // objects rather than untyped maps.
            val type = typeOf<MutableList<MediaItem>>().javaType
            @Suppress("UNCHECKED_CAST")
            val typeAdapter = Configs.gson.getAdapter(TypeToken.get(type)) as TypeAdapter<MutableList<MediaItem>>
            val resultConverterFactory =
                    AesResponseBodyConverter<MutableList<MediaItem>>(typeAdapter, type)

            val adapter = resultConverterFactory.convert(value) as MutableList<MediaItem>

            downstream.emit(adapter)
        }
    }

    open fun renderBlockList(blockList: BlockList) {
        // replace the list on pull-to-refresh or when the first page is loaded, otherwise append
        val refresh = binding.pager.getState() == RefreshState.Refreshing || binding.pager.index == PageRefreshLayout.startIndex

        // Advances the page number that the onRefresh block sends as "page" on the next request.
        binding.pager.index += 1

        val banners = blockList.banners

        if (!banners.isNullOrEmpty()) {
            // The banner is set up only once; while bannerAdapter is attached, banners in later
            // responses do not change its models.
            if (!concatAdapter.adapters.contains(bannerAdapter)) {
                // The world-cup entry is considered only when the tab's code or name matches one
                // of these fixed values.
                val showWc = if (getTopTab().code == "shipin_tuijian" || getTopTab().name == "推荐") true else false
                val wcLink = GlobalData.systemInfo?.wc_link
                val wcBanner = GlobalData.systemInfo?.wc_banner
                // Both the link and the banner image must be non-blank, or the entry stays hidden
                // even on a matching tab.
                val shouldShowWc = showWc && !wcBanner.isNullOrBlank() && !wcLink.isNullOrBlank()

                val bannerWrapper = BannerWrapper(blockList.banners, showWorldCupEnter = shouldShowWc, wc_banner = wcBanner, wcLink = wcLink)

                bannerAdapter.models = listOf(bannerWrapper)

                concatAdapter.addAdapter(bannerAdapter)
            }
        }
        
        // Re-applied on every render, always as a single TopCate model wrapping the whole list.
        topCateList?.let {
            topCateAdapter.models = listOf(TopCate(it))
        }

        val block = blockList.block

        if (!block.isNullOrEmpty()) {
            if (!concatAdapter.adapters.contains(mediaAdapter)) {
                concatAdapter.addAdapter(mediaAdapter!!)
            }

            // Replacing drops earlier pages; appending keeps them and adds this page below.
            if (refresh) {
                mediaAdapter!!.models = block
            } else {
                mediaAdapter!!.addModels(block)
            }

            binding.pager.setNoMoreData(true)
        } else {
            // An empty first page or refresh clears stale items, while an empty later page leaves
            // the loaded items in place.
            if (refresh) {
                mediaAdapter?.models = listOf()
            }

            binding.pager.finishLoadMoreWithNoMoreData()
            binding.pager.setNoMoreData(true)
        }
    }

    /**
     * Called once per initViews; the returned adapter becomes mediaAdapter.
     */
    abstract fun createMediaAdapter(): HomeMediaAdapter

    override fun initViews() {
        mediaAdapter = createMediaAdapter()

        // Registers a handler for the btn_refresh view inside media items.
        mediaAdapter!!.onClick(R.id.btn_refresh) { ClickActionHandler(this@CommonBlockFragment, 1).invoke(this, it) }

        binding.list.linear()
        binding.list.adapter = concatAdapter

        // Params hold the tab's non-null code and position plus the current page index.
        binding.pager.onRefresh {
            // The tab's code and position (null ones dropped) and the page.
            val params = HashMap<String, Any>()
            getTopTab().code?.let { params["code"] = it }
            getTopTab().position?.let { params["position"] = it }
            params["page"] = index
            // The request URL comes from the subclass through getListUrl; pageRefresh receives
            // this fragment and the pager.
            BlockListFlow(a_2.t(params, getListUrl())).pageRefresh(this@CommonBlockFragment, this) {
                showContent()
                LambdaDispatcher(this@CommonBlockFragment, 18).invoke(it)
            }
        }

        // Runs after the adapter and refresh handler are in place, so the loading state shows over
        // a ready list.
        binding.pager.showLoading()
    }

    /**
     * Null by default, which leaves topCateAdapter's models unset in renderBlockList.
     */
    open val topCateList: List<Any>? = null

    open fun getSearchType(): SearchType = SearchType.Video

    open val searchPath: String = "movie/search"

    abstract fun getListUrl(): String

    /**
     * Read several times per render and per refresh, so it should return the same tab each time.
     */
    abstract fun getTopTab(): TopTabItem
}
