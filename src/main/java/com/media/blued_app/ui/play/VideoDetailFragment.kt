/*
 * Video detail screen. onPrepareLoad sets up a two-column grid of related videos backed by a
 * lazily built MediaAdapter, plus a horizontal episode list configured by
 * VideoDetailClickCallback. onLoadData has VideoDetailActions bind the view, then observes the
 * view model's detail, follow, like and favorite LiveData. Each observed value goes to a new
 * VideoDetailActions of a different kind.
 */
package com.media.blued_app.ui.play

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.linear
import com.drake.brv.utils.grid
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.setup
import com.media.blued_app.adapter.MediaAdapter
import com.media.blued_app.databinding.FragmentVideoDetailBinding
import com.media.blued_app.entity.VideoDetail
import com.media.common.base.core.BaseVmFragment

class VideoDetailFragment : BaseVmFragment<FragmentVideoDetailBinding, VideoViewModel>() {

    /**
     * Nullable and never assigned in this class.
     */
    var video: VideoDetail? = null
    /**
     * The adapter is built on first access, which happens when onPrepareLoad attaches it to
     * rvVideo.
     */
    val adapter: Lazy<MediaAdapter> = lazy { VideoDetailSupplier(this, 2).invoke() as MediaAdapter }


    override fun onLoadData() {
        VideoDetailActions(this, 4).invoke(binding)

        val model = viewModel
        // Observers use the fragment as lifecycle owner, so updates stop when it is destroyed, and
        // each emission goes through a fresh VideoDetailActions.
        model.videoDetail.observe(this, Observer { VideoDetailActions(this, 5).invoke(it) })
        model.followed.observe(this, Observer { VideoDetailActions(this, 6).invoke(it) })
        model.liked.observe(this, Observer { VideoDetailActions(this, 7).invoke(it) })
        model.favorited.observe(this, Observer { VideoDetailActions(this, 8).invoke(it) })
    }

    override fun onPrepareLoad() {
        // Related videos
        val rvVideo: RecyclerView = binding.rvVideo
        rvVideo.grid(2)
        // 8dp is converted to pixels for the device density before it is used as grid spacing.
        rvVideo.dividerSpace(SizeUtils.dp2px(8f), DividerOrientation.GRID)
        binding.rvVideo.adapter = adapter.value

        // Anthology episodes
        val rvAnthology: RecyclerView = binding.rvAnthology
        rvAnthology.linear(RecyclerView.HORIZONTAL)
        rvAnthology.dividerSpace(SizeUtils.dp2px(8f), DividerOrientation.VERTICAL)
        // setup passes its adapter receiver and the RecyclerView to the kind-0 click callback,
        // which configures the episode items.
        rvAnthology.setup { VideoDetailClickCallback(this@VideoDetailFragment, 0).invoke(this, it) }
    }

}
