/*
 * Shows a single-page list of image or game blocks, with an optional banner header above them.
 * createDataFlow sends the tab's parameters to the endpoint chosen by postType and decrypts the
 * response into ImageBlock items. onItemBind then lays out each block's nested RecyclerView
 * according to postType and block style. onPrepareLoad resets the banner header before every load,
 * so the header and the block rows come from separate sources.
 */
package com.media.blued_app.ui.posts.image

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.regions.a_2
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.media.blued_app.bean.PostType
import com.media.blued_app.binding.bindBanner
import com.media.blued_app.databinding.ItemBlockBinding
import com.media.blued_app.databinding.LayoutBannerBinding
import com.media.blued_app.entity.AdBean
import com.media.blued_app.entity.ImageBlock
import com.media.blued_app.entity.PostItem
import com.media.blued_app.entity.TopTabItem
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.blued_app.ui.posts.post.PostDetailsActivity
import com.media.common.base.Configs
import com.media.common.base.abs.RemoteListFragment
import com.media.common.base.databinding.RefreshListLayoutBinding
import com.media.common.base.util.ToastUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import net.bqmwdlcu.kkmhukqm.R
import okhttp3.ResponseBody

/**
 * 图集/游戏 区块列表
 */
class ImageBlockFragment : RemoteListFragment<ImageBlock>() {
    // The arguments are read by ImageBlockBundleSupplier: "bean", "type" and "banners".
    private val topTab by lazy { ImageBlockBundleSupplier(this, 0).invoke() as TopTabItem? }
    /**
     * A missing "type" argument reads as PostType.Image.
     */
    val postType: PostType by lazy { ImageBlockBundleSupplier(this, 1).invoke() as PostType }
    /**
     * If the argument is missing or is not an ArrayList, this falls back to an empty list, and no
     * banner header is added.
     */
    private val headerList by lazy { (ImageBlockBundleSupplier(this, 2).invoke() as? ArrayList<*> ?: arrayListOf<Any>()) }

    override fun setupAdapter(adapter: BindingAdapter, rv: RecyclerView) {
        // The whole header list is added as one model, so it binds as a single banner row rather
        // than one row per ad.
        adapter.addType<List<AdBean>>(R.layout.layout_banner)
        adapter.addType<ImageBlock>(R.layout.item_block)
    }

    /**
     * With paging off, each refresh asks for one page only.
     */
    override val isLoadMoreEnabled = false

    @Suppress("UNCHECKED_CAST")
    override fun createDataFlow(page: Int): Flow<List<ImageBlock>> {
        // Every postType other than Image, Game included, goes to the game endpoint.
        val url = if (postType == PostType.Image) "post/imageBlock" else "post/gameBlock"
        val params = arrayOf(
            "is_simple" to "y",
            topTab?.key.toString() to topTab?.value,
            "position" to postType.position
        )
        // 过滤掉值为空的参数
        val map = HashMap<String, Any>()
        // Pairs with a null value are left out. For example, when the tab's value is null that
        // pair is not sent, while "is_simple" and "position" are always sent.
        for ((key, value) in params) {
            if (value != null) map[key] = value
        }
        // Each emitted response is cast to a raw ResponseBody before decryption, so the flow must
        // emit bodies and not parsed objects.
        return a_2.t(map, url).map {
            // 解密响应并解析为区块列表
            val body = it as ResponseBody
            val gson = Configs.getGson()
            val adapter = a_2.h(ImageBlock::class.java, List::class.java, gson)
            AesResponseBodyConverter<Any>(adapter, a_2.s(ImageBlock::class.java, List::class.java))
                .convert(body) as MutableList<ImageBlock>
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onItemBind(vh: BindingAdapter.BindingViewHolder, item: Any?) {
        // 处理Banner
        if (item is List<*>) {
            // The dimension is truncated to whole pixels and used for both side margins.
            val pos = resources.getDimension(R.dimen.common_horizontal_margin).toInt()
            val binding = vh.getBinding<LayoutBannerBinding>()
            binding.banner.run {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    marginStart = pos
                    marginEnd = pos
                }.also { layoutParams = it }
            }
            binding.banner.bindBanner(item as List<AdBean>)
            return
        }

        // 区块数据渲染
        val data = item as? ImageBlock ?: return
        val binding = vh.getBinding<ItemBlockBinding>()
        binding.header.tvTitle.text = data.name
        // Image blocks with style "1" use a horizontal list, and any other style, null included,
        // uses a three-column grid. Game blocks always use a two-column grid. Every bind runs
        // setup again on the nested list.
        if (postType == PostType.Image) {
            if (data.style == "1") { // 横向列表
                binding.rv.linear(RecyclerView.HORIZONTAL).dividerSpace(SizeUtils.dp2px(8f), DividerOrientation.HORIZONTAL)
                    .setup(ImageBlockHandler(this, 2)).models = data.items
            } else { // 三列网格
                binding.rv.grid(3).dividerSpace(SizeUtils.dp2px(8f), DividerOrientation.GRID)
                    .setup(ImageBlockHandler(this, 3)).models = data.items
            }
        } else {
            binding.rv.grid(2).dividerSpace(SizeUtils.dp2px(8f), DividerOrientation.GRID)
                .setup(ImageBlockHandler(this, 4)).models = data.items
        }
    }

    override fun onAdapterSetup(adapter: BindingAdapter) {
        // Registers the click on txtMore once for every row that has that view.
        adapter.onClick(R.id.txtMore, block = ImageBlockHandler(this, 1))
    }

    fun openPostDetail(item: PostItem) {
        // Only status 1 opens the details page, and a null id is passed as "". Any other status
        // shows a toast whose wording depends on postType.
        if (item.status == 1) {
            PostDetailsActivity.start(requireContext(), item.id ?: "", postType)
        } else {
            ToastUtil.toast(if (postType == PostType.Game) "游戏未上架,请稍等" else "图集未上架,请稍等")
        }
    }

    override fun onPrepareLoad() {
        super.onPrepareLoad()
        val adapter = binding.list.bindingAdapter
        // Clearing first keeps repeated loads from stacking duplicate banners.
        adapter.clearHeader()
        if (headerList.isNotEmpty()) {
            adapter.addHeader(headerList)
        }
    }

    companion object
}
