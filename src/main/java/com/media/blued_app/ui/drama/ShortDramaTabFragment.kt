/*
 * Shows the banner adapter's rows followed by the block adapter's rows in one vertical
 * RecyclerView. The tab argument and both adapters are lazy and are created on first access to
 * value. The pager shows its loading view right after setup.
 */
package com.media.blued_app.ui.drama

import androidx.recyclerview.widget.ConcatAdapter
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.linear
import com.talrorel.core.impl.transfer.TransferLazyProvider
import com.media.blued_app.adapter.BannerAdapter
import com.media.common.base.core.BaseFragment
import com.media.common.base.databinding.RefreshListLayoutBinding

/**
 * 短剧 tab：横幅 + 分类块列表。
 *
 */
class ShortDramaTabFragment : BaseFragment<RefreshListLayoutBinding>() {

    internal val tabItem = lazy(TopTabArgumentGetter(this))
    internal val bannerAdapter = lazy(TransferLazyProvider(20))
    internal val blockAdapter = lazy(TransferLazyProvider(21))

    override fun initViews() {
        binding.list.linear()
        // These casts throw if the providers return any other adapter types.
        binding.list.adapter = ConcatAdapter(
            bannerAdapter.value as BannerAdapter,
            blockAdapter.value as ShortDramaBlockAdapter
        )
        binding.pager.onRefresh(DramaRefreshHandler(this, 0))
        binding.pager.showLoading()
    }

    companion object
}
