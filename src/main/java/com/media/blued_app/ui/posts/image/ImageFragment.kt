/*
 * Drives a paged, searchable grid of posts with an optional banner row on top. The post type from
 * the arguments picks the item layout and the column count, and the filter argument seeds
 * searchParams. Each page request adds page, is_simple and position to that map before passing it
 * to a_2.t with "post/search". A search either replaces the map or edits one key, then sends the
 * pager back to page 1 and scrolls to the top.
 */
package com.media.blued_app.ui.posts.image

import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.regions.a_2
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.media.blued_app.adapter.ClickActionHandler
import com.media.blued_app.bean.PostType
import com.media.blued_app.binding.bindBanners
import com.media.blued_app.core.SearchInterface
import com.media.blued_app.databinding.LayoutBannerBinding
import com.media.blued_app.entity.AdBean
import com.media.blued_app.entity.PostItem
import com.media.blued_app.ext.parseMap
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import com.media.common.base.abs.RemoteListFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import net.bqmwdlcu.kkmhukqm.R

open class ImageFragment : RemoteListFragment<PostItem>(), SearchInterface {
    open val postType: PostType by lazy { requireArguments().get("type") as PostType }
    private val filter by lazy { requireArguments().getString("filter").orEmpty() }
    /**
     * Replaced by initViews and onSearch and edited key by key by onSearchTextChanged;
     * createDataFlow adds its paging keys to this same map.
     */
    protected var searchParams = HashMap<String, Any?>()
    private val banners by lazy { requireArguments().get("banners") as? ArrayList<AdBean> ?: arrayListOf() }
    var keyword: String? = null

    companion object {
        /**
         * Always sets "refresh", so onLoadData starts loading at once, and passes an empty banner
         * list, so initViews adds no banner header.
         */
        fun newInstance(filter: String?, type: PostType): ImageFragment {
            return ImageFragment().apply {
                arguments = bundleOf(
                    "filter" to filter,
                    "type" to type, "refresh" to true,
                    "banners" to arrayListOf<AdBean>()
                )
            }

        }
    }

    /**
     * Banner rows are the List<AdBean> header; posts use item_image for PostType.Image and
     * item_game for every other type.
     */
    final override fun setupAdapter(adapter: BindingAdapter, rv: RecyclerView) {
        adapter.addType<List<AdBean>>(R.layout.layout_banner)
        val layout = when (postType) {
            PostType.Image -> R.layout.item_image
            else -> R.layout.item_game
        }
        adapter.addType<PostItem>(layout)
    }

    final override fun getDecorationCount(): Int = SizeUtils.dp2px(8f)
    final override fun getHeaderCount(): Int = SizeUtils.dp2px(12f)
    final override val dividerOrientation: DividerOrientation
        get() = DividerOrientation.GRID

    /**
     * Image posts get three columns and other types two; the span lookup in initViews also reads
     * this to widen the banner row.
     */
    final override val spanCount: Int
        get() = when (postType) {
            PostType.Image -> 3
            else -> 2
        }

    final override fun onItemBind(vh: BindingAdapter.BindingViewHolder, item: Any?) {
        if (item is List<*>) {
            // reuse the holder's cached binding, or bind the item view once and cache it
            val viewBinding = vh.viewBinding
            val binding = if (viewBinding == null) {
                (LayoutBannerBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, vh.itemView) as LayoutBannerBinding).also {
                    vh.viewBinding = it
                }
            } else {
                viewBinding as LayoutBannerBinding
            }
            binding.banner.bindBanners(item)
        }
    }

    final override fun onAdapterSetup(adapter: BindingAdapter) {
        // Clicks on R.id.root in any row go to a ClickActionHandler built from this fragment and
        // 8.
        adapter.onClick(R.id.root, block = ClickActionHandler(this, 8))
    }

    override fun createDataFlow(page: Int): Flow<List<PostItem>> {
        // page and position overwrite earlier values, while keys from the filter or the last
        // search stay in the map from page to page.
        searchParams["page"] = page
        searchParams["is_simple"] = "y"
        searchParams["position"] = postType.position
        // Each emitted value is converted into a list of PostItem through
        // AesResponseBodyConverter.
        return a_2.t(searchParams, "post/search").map {
            AesResponseBodyConverter<MutableList<PostItem>>(
                a_2.h(PostItem::class.java, List::class.java, Configs.getGson()),
                a_2.s(PostItem::class.java, List::class.java)
            ).convert(it) as MutableList<PostItem>
        }
    }

    final override fun onSearch(search: String, isDelay: Boolean) {
        // Replaces the map outright, so keys from the initial filter are dropped unless the parsed
        // search string contains them again.
        this.searchParams = search.parseMap()
        binding.pager.index = 1
        binding.pager.refresh()
        binding.list.scrollToPosition(0)
    }

    final override fun onSearchTextChanged(key: String, value: String) {
        // Unlike onSearch, this keeps every other key; a "keywords" change is also stored in
        // keyword.
        searchParams[key] = value
        if (key.equals("keywords")) {
            keyword = value
        }
        binding.pager.index = 1
        binding.pager.refresh()
        binding.list.scrollToPosition(0)
    }

    override fun onLoadData() {
        // Loads only when the "refresh" argument is true; a missing argument counts as false.
        if (arguments?.getBoolean("refresh") == true) {
            onPostLoad()
        }
    }

    final override fun initViews() {
        super.initViews()
        searchParams = filter.parseMap()
        val adapter = binding.list.bindingAdapter
        // Clearing first keeps a repeated initViews from stacking a second banner header.
        adapter.clearHeader()
        // the banner list goes into the adapter only when there is one
        if (banners.isNotEmpty()) adapter.addHeader(banners)
        if (binding.list.layoutManager is GridLayoutManager) {
            // the banner row at position 0 spans the whole grid width
            (binding.list.layoutManager as GridLayoutManager).spanSizeLookup =
                object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // With banners and the Image type, position 0 spans all 3 columns and
                        // every other cell spans 1; without banners, position 0 is an ordinary
                        // post cell.
                        return if (position == 0 && banners.isNotEmpty()) spanCount
                        else 1
                    }
                }
        }
    }

}
