package com.media.blued_app.ui.shortvideo

import androidx.viewpager2.widget.ViewPager2
import com.amazonaws.regions.a_2
import com.drarelia.analyticssdk.core.AnalyticsSdk
import com.drarelia.analyticssdk.entity.DramaStatusChangeEvent
import com.drarelia.analyticssdk.enums.DramaBehaviorEnum
import com.media.blued_app.GlobalData
import com.media.blued_app.databinding.FragmentTiktokBinding
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.entity.VideoDetail
import com.media.blued_app.ext.parseMap
import com.media.blued_app.net.post
import com.media.common.base.core.BaseFragment
import com.media.common.base.ext.lifecycle
import com.media.common.base.util.AnalyticsUtil
import com.smart.adapter.SmartViewPager2Adapter
import com.smart.adapter.interf.OnLoadMoreListener

/**
 * The vertical pager of short videos. Opened with "withData" it shows the list that
 * GlobalData.defaultTiktokBody holds (in drama mode: the episodes of its one drama); else it pages
 * through movie/search itself.
 */
class TiktokFragment : BaseFragment<FragmentTiktokBinding>() {

    @Suppress("UNCHECKED_CAST")
    val adapter: SmartViewPager2Adapter<MediaItem> by lazy {
        TiktokFragmentSetupHandler(this, 2).invoke() as SmartViewPager2Adapter<MediaItem>
    }

    private val withData: Boolean by lazy { TiktokFragmentSetupHandler(this, 0).invoke() as Boolean }

    private var page = 1

    var userBalance: String? = null

    /** Set while an episode purchase is on its way, so a second tap buys nothing. */
    var isBuying = false

    var autoPlayPending = false

    var lastPageIndex = 0

    var userSwitched = false

    /** Set once the first page is in place. */
    @JvmField
    var reportEnabled = false

    /** The play speed of every page. */
    @JvmField
    var pageScale = 1f

    fun isDramaMode(): Boolean = withData && GlobalData.defaultTiktokBody.isDramaMode

    override fun onPrepareLoad() {
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                lastPageIndex = position
                binding.viewPager2.post(TiktokDeferredAction(this@TiktokFragment, 2))
            }
        })
        adapter.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(smartAdapter: SmartViewPager2Adapter<*>) {
                // A drama has all its episodes from the start.
                if (!isDramaMode()) loadPage()
            }
        })
    }

    override fun onLoadData() {
        val body = GlobalData.defaultTiktokBody
        if (!withData) {
            loadPage()
        } else if (isDramaMode()) {
            val item = body.datas.first()
            @Suppress("UNCHECKED_CAST")
            a_2.t(hashMapOf("id" to item.id), "movie/detail").post<VideoDetail>()
                .lifecycle(this, TiktokFragmentUnlockHandler(this, item, 1) as (Any?) -> Unit)
        } else {
            page = body.page
            adapter.addData(body.datas)
            binding.viewPager2.setCurrentItem(body.startIndex, false)
            lastPageIndex = body.startIndex
            reportEnabled = true
        }
        TiktokFragmentSetupHandler(this, 1).invoke()
        refreshUserInfo()
    }

    /** The next page of the list; without "withData" the short-video recommendation (the system info's filter). */
    @Suppress("UNCHECKED_CAST")
    private fun loadPage() {
        val body = GlobalData.defaultTiktokBody
        val params = HashMap<String, Any?>()
        val url: String
        if (withData) {
            params.putAll(body.params)
            url = body.url
            page++
        } else {
            url = "movie/search"
            params.putAll(GlobalData.getSystemInfo()?.douyinRecommendFilter.parseMap())
        }
        params["page"] = page
        if (!withData) page++
        a_2.t(params, url).post<MutableList<MediaItem>>()
            .lifecycle(this, TiktokFragmentCallback(this, 2) as (Any?) -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    fun refreshUserInfo() {
        a_2.t(HashMap(), "user/info").post<UserInfo>()
            .lifecycle(this, TiktokFragmentCallback(this, 0) as (Any?) -> Unit)
    }

    /** Buys item's episode with coins; the wallet opens when the server refuses. */
    @Suppress("UNCHECKED_CAST")
    fun buyEpisode(item: MediaItem) {
        if (isBuying) return
        isBuying = true
        a_2.t(hashMapOf("id" to item.id, "link_id" to item.linkId), "movie/doBuy").post<Any>()
            .lifecycle(
                this, TiktokFragmentUnlockHandler(this, item, 0) as (Any?) -> Unit,
                errorCallback = TiktokFragmentCallback(this, 1) as (Throwable) -> Boolean
            )
    }

    /** The player of the page on screen: the pager resumes only that one. */
    fun findActivePlayer(): TiktokPlayerFragment? =
        childFragmentManager.fragments.filterIsInstance<TiktokPlayerFragment>().firstOrNull { it.isResumed }

    companion object {
        fun reportDramaStatus(item: MediaItem, episode: Int, preEpisode: Int, behavior: DramaBehaviorEnum) {
            val id = item.id ?: return
            val event = DramaStatusChangeEvent(id, item.name ?: "", episode, "", item.linkId, preEpisode, behavior)
            AnalyticsUtil.applyAppVersion()
            AnalyticsSdk.getInstance().track(event)
            AnalyticsUtil.flush2()
        }
    }
}
