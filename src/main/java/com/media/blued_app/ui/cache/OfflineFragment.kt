/*
 * Shows the offline list as a linear list of MediaItem rows, with click and refresh work handed to
 * handler objects. Load-more is off, and an automatic refresh runs once setup ends.
 */
package com.media.blued_app.ui.cache

import androidx.lifecycle.lifecycleScope

import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.media.blued_app.entity.MediaItem
import com.media.common.base.core.BaseFragment
import com.media.common.base.databinding.RefreshListLayoutBinding

import kotlinx.coroutines.async
import kotlinx.coroutines.delay

import net.bqmwdlcu.kkmhukqm.R

class OfflineFragment : BaseFragment<RefreshListLayoutBinding>() {
    override fun onPrepareLoad() {
        val list = binding.list
        // layout manager with all default options
        list.linear()
        list.setup {
            addType<MediaItem>(R.layout.item_offline_media)
            CacheListClickHandler(this@OfflineFragment, 0).invoke(this, it)
        }

        binding.pager.setEnableLoadMore(false)
        val pager = binding.pager
        // Refresh lists the cached videos from their folders. It waits 400 ms and then calls m(true).
        pager.onRefresh {
            CacheRefreshLambda(this@OfflineFragment, 0).invoke(null)
            // The wait runs in lifecycleScope, so it is cancelled if the fragment's lifecycle ends
            // first.
            lifecycleScope.async {
                delay(400)
                binding.pager.setNoMoreData(true)
            }
        }
        // autoRefresh starts the onRefresh block above without a user pull.
        pager.autoRefresh()
    }
}
