package com.media.blued_app.ui.mh.comics

import com.amazonaws.regions.a_2
import com.media.blued_app.databinding.FragmentComicsDetailBinding
import com.media.blued_app.entity.VideoDetail
import com.media.common.base.core.BaseFragment
import com.media.common.base.ext.lifecycle

/**
 * 漫画详情
 */
class ComicsDetailFragment : BaseFragment<FragmentComicsDetailBinding>() {

    companion object

    @JvmField
    var videoDetail: VideoDetail? = null

    /**
     * Computed once on first read, so a later assignment to videoDetail from retry does not change
     * it.
     */
    val isLocked by lazy {
        if (videoDetail?.is_vip_play == 1 || !videoDetail?.chapter_section.isNullOrEmpty()) {
            true
        } else {
            videoDetail?.detail?.let {
                // An empty detail list also counts as locked, since 0 % 8 == 0; a list of 9 gives
                // false.
                return@lazy it.size % 8 == 0
            }
            return@lazy false
        }
    }

    override fun onPrepareLoad() {
        val prepare: (view: FragmentComicsDetailBinding) -> Unit = {

        }
        prepare(binding)
    }

    override fun retry() {
        val pairs = arrayOf("id" to videoDetail?.id)
        val hashMap = HashMap<String, Any>()
        // Only non-null values are sent as request parameters
        for ((key, value) in pairs) {
            if (value != null) {
                hashMap[key] = value
            }
        }
        val flow = a_2.t(hashMap, "comics/detail")
        // Each emitted detail replaces videoDetail. A null id sends the request with no
        // parameters.
        RetryFlow(flow).lifecycle(this, {
            videoDetail = it
        })
    }

    private val detailAdapter by lazy {
        getAdapterDelegate()
    }

    private val headerAdapter by lazy {
        getAdapterDelegate()
    }

    private val chapterAdapter by lazy {
        getAdapterDelegate()
    }

}
