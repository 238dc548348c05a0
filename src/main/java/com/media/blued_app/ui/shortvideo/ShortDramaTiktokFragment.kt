/*
 * Loads successive pages of media items into a vertical swipe pager. initViews attaches the
 * adapter to the ViewPager2 and registers a load-more listener. Each load writes the page number
 * and ad code into the shared query map, requests the search path, converts the response into a
 * list of MediaItem, and appends that list to the adapter. The final checkLoadMore call runs after
 * the listener is registered, so any load it starts reaches that listener.
 */
package com.media.blued_app.ui.shortvideo

import androidx.datastore.core.IndexedFunction0
import com.amazonaws.regions.a_2
import com.media.blued_app.GlobalData
import com.media.blued_app.databinding.FragmentTiktokBinding
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.ext.parseMap
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import com.media.common.base.core.BaseFragment
import com.media.common.base.ext.lifecycle
import com.smart.adapter.SmartViewPager2Adapter
import com.smart.adapter.interf.OnLoadMoreListener
import kotlinx.coroutines.flow.map

class ShortDramaTiktokFragment : BaseFragment<FragmentTiktokBinding>() {

    /**
     * Mutable filter map built from the system info; it is reused for every request, so the page
     * and ad_code keys are overwritten each time.
     */
    private val queryParams = GlobalData.systemInfo?.shortRecommendFilter.parseMap()

    /**
     * Next page to request; it starts at 1.
     */
    private var pageNumber = 1

    private val apiPath = "movie/search"

    @Suppress("UNCHECKED_CAST")
    private val adapter by lazy {
        IndexedFunction0(this, 28).invoke() as SmartViewPager2Adapter<MediaItem>
    }

    override fun initViews() {
        binding.viewPager2.adapter = adapter
        adapter.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(smartAdapter: SmartViewPager2Adapter<*>) {
                // Post-increment: the first load sends page=1 and leaves pageNumber at 2, and the
                // next load sends page=2.
                queryParams["page"] = pageNumber++
                queryParams["ad_code"] = "video_mix_vertical"
                // Decrypts each response body into the list of media items
                val flow = a_2.t(queryParams, apiPath).map { body ->
                    AesResponseBodyConverter<List<MediaItem>>(
                        a_2.h(MediaItem::class.java, List::class.java, Configs.gson),
                        a_2.s(MediaItem::class.java, List::class.java)
                    ).convert(body) as MutableList<MediaItem>
                }
                // Each converted list is added to the adapter rather than replacing its data, so
                // pages accumulate.
                flow.lifecycle(this@ShortDramaTiktokFragment, {
                    @Suppress("UNCHECKED_CAST")
                    adapter.addData(it as MutableList<MediaItem>)
                })
            }
        })
        adapter.checkLoadMore(adapter.mViewPager2.currentItem)
    }
}
