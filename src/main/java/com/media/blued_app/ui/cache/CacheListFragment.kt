/*
 * Shows cached videos in a refreshable list and keeps each row's status text, action button and
 * progress bar in step with that video's download task. The refresh callback is registered on the
 * pager first, and each load then triggers a pager refresh. Binding a row cancels any earlier
 * state collection tied to the holder or the item. It then starts a new collection in
 * lifecycleScope and stores the job both on the item and in rowJobs. Clicks on the delete and
 * status buttons go to separate handlers.
 */
package com.media.blued_app.ui.cache

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.elnevia.m3u8_download.State
import com.elnevia.m3u8_download.VideoCache
import com.elnevia.m3u8_download.createTask
import com.drake.brv.BindingAdapter
import com.media.blued_app.adapter.ListActionHandler
import com.media.blued_app.databinding.ItemDownloadBinding
import com.media.blued_app.entity.MediaItem
import com.media.blued_app.ext.removeItem
import com.media.common.base.abs.AbstractListFragment
import com.media.common.base.databinding.RefreshListLayoutBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import net.media.app.R

class CacheListFragment : AbstractListFragment() {

    // The state collection currently bound to each row holder.
    private val rowJobs = HashMap<BindingAdapter.BindingViewHolder, Job>()

    override fun setupAdapter(
        adapter: BindingAdapter,
        rv: RecyclerView
    ) {
        adapter.addType<MediaItem>(R.layout.item_download)
    }

    override fun onPrepareLoad() {
        super.onPrepareLoad()
        // The refresh in onPostLoad runs through the callback set here.
        binding.pager.onRefresh(CacheCallback(this, 0))
    }

    override fun onPostLoad() {
        // onLoadData delegates here, so every load is a pager refresh.
        binding.pager.refresh()
    }


    override fun onItemBind(
        vh: BindingAdapter.BindingViewHolder,
        item: Any?
    ) {
        // Null items or items that are not a MediaItem leave the row unbound.
        val data = item as? MediaItem ?: return
        val itemBinding = vh.getBinding<ItemDownloadBinding>()
        itemBinding.imgCover.load(data.cover)
        itemBinding.txtDuration.text = data.getDurationText()
        itemBinding.txtTitle.text = data.name
        // Both cancels are needed: the holder may still carry a job for another item after
        // recycling, and the item may still have a job writing into another holder; otherwise two
        // collectors could update one row.
        rowJobs.remove(vh)?.cancel()
        data.progressJob?.cancel()

        // Items with a null or empty id get no state collection, so a recycled row keeps the
        // status views it last showed.
        if (!data.id.isNullOrEmpty()) {
            val task = VideoCache(data.id, data.url, data.cover, data.name).createTask()
            data.progressJob = task.observeState().onEach { state ->
                val progress = state.progress.percent.toInt()
                if (state is State.None) {
                    itemBinding.txtStatus.text = "NONE"
                    itemBinding.btnStatus.text = "下载"
                    itemBinding.btnStatus.visibility = View.VISIBLE
                    itemBinding.downloadProgress.progress = progress
                } else if (state is State.Succeed) {
                    data.progressJob?.cancel()
                    vh.adapter.removeItem(vh.bindingAdapterPosition)
                    // The local path comes from the task's referer parameter, or an empty string
                    // when that is null.
                    data.localUrl = task.param.referer.orEmpty()
                    itemBinding.txtStatus.text = "下载成功"
                    itemBinding.btnStatus.text = "播放"
                    itemBinding.btnStatus.visibility = View.VISIBLE
                    itemBinding.downloadProgress.progress = 100
                } else if (state is State.Downloading) {
                    itemBinding.txtStatus.text = "下载中 ${state.progress.percent}%"
                    itemBinding.btnStatus.text = "暂停"
                    itemBinding.btnStatus.visibility = View.VISIBLE
                    itemBinding.downloadProgress.progress = progress
                } else if (state is State.Waiting) {
                    itemBinding.txtStatus.text = "等待中"
                    itemBinding.btnStatus.visibility = View.INVISIBLE
                    itemBinding.downloadProgress.progress = progress
                } else if (state is State.Failed) {
                    itemBinding.txtStatus.text = "下载失败"
                    itemBinding.btnStatus.text = "重新下载"
                    itemBinding.btnStatus.visibility = View.VISIBLE
                    itemBinding.downloadProgress.progress = progress
                } else if (state is State.Merge) {
                    itemBinding.txtStatus.text = "合并中"
                    itemBinding.btnStatus.visibility = View.GONE
                    itemBinding.downloadProgress.progress = progress
                } else if (state is State.Stopped) {
                    itemBinding.txtStatus.text = "已暂停"
                    itemBinding.btnStatus.text = "继续下载"
                    itemBinding.btnStatus.visibility = View.VISIBLE
                    itemBinding.downloadProgress.progress = progress
                }
            }.launchIn(lifecycleScope)
            // Stored under the holder so that the next bind of this holder cancels it.
            data.progressJob?.let { rowJobs[vh] = it }
        }
    }

    override fun onAdapterSetup(adapter: BindingAdapter) {
        // Delete and status buttons are wired to different handler classes, each given its own
        // numeric argument.
        adapter.onClick(
            R.id.btnDelete, ListActionHandler(
                1, adapter, this
            )
        )
        adapter.onClick(
            R.id.btn_status, CacheListClickHandler(
                this, 2
            )
        )
    }

    override fun onLoadData() {
        onPostLoad()
    }
}
