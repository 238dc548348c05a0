/*
 * ImageNewFragment pages PostItems from "post/search" into a grid, with an optional banner and tab
 * strip as the first row. Its arguments give the post type, an initial filter string, ads and
 * tabs. onPrepareLoad rebuilds the request params from the filter, adds the ads as a full-width
 * header and adds the selected tab's key and value to params. Search callbacks and tab clicks then
 * change params and restart paging at page 1, and createDataFlow adds paging fields to the same
 * map before each request and converts the response with AesResponseBodyConverter.
 */
package com.media.blued_app.ui.posts.image

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.regions.a_2
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.flyco.tablayout.listener.OnTabSelectListener
import com.media.blued_app.adapter.ClickActionHandler
import com.media.blued_app.bean.PostType
import com.media.blued_app.binding.bindBanner
import com.media.blued_app.core.SearchInterface
import com.media.blued_app.databinding.LayoutBannerBinding
import com.media.blued_app.entity.AdBean
import com.media.blued_app.entity.PostItem
import com.media.blued_app.entity.TopTabItem
import com.media.blued_app.ext.parseMap
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import com.media.common.base.abs.RemoteListFragment
import com.media.common.base.databinding.RefreshListLayoutBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import net.bqmwdlcu.kkmhukqm.R

/**
 * params is shared by filter, search, tab and paging code, and each request sends whatever the map
 * holds at that moment.
 */
class ImageNewFragment : RemoteListFragment<PostItem>(), SearchInterface {

    // The arguments are read by ImageNewArgProvider: "type", "filter", "banners" and "tabs".
    val postType by lazy { ImageNewArgProvider(this, 0).invoke() as PostType }
    private val filterJson by lazy { ImageNewArgProvider(this, 1).invoke() as String? }
    /**
     * Index into tabList; onPrepareLoad sets it from the tab flagged select, and a tab click
     * updates it.
     */
    private var selectedTab: Int = 0
    private var params: HashMap<String, Any?> = HashMap()
    @Suppress("UNCHECKED_CAST")
    private val adList by lazy { ImageNewArgProvider(this, 2).invoke() as ArrayList<AdBean> }
    @Suppress("UNCHECKED_CAST")
    private val tabList by lazy { ImageNewArgProvider(this, 3).invoke() as ArrayList<TopTabItem> }

    override fun onAdapterSetup(adapter: BindingAdapter) {
        adapter.onClick(R.id.root, block = ClickActionHandler(this, 9))
    }

    override fun onItemBind(holder: BindingAdapter.BindingViewHolder, itemData: Any?) {
        // Only the List header built from adList needs work here; PostItem rows get nothing extra
        // from this method.
        when (itemData) {
            is List<*> -> {
                // Bind the banner layout once and cache the binding on the holder
                val viewBinding = holder.viewBinding
                // The banner binding is made once through the static bind(View) method and stored
                // in holder.viewBinding, so a reused holder skips the reflective call.
                val binding = if (viewBinding == null) {
                    (LayoutBannerBinding::class.java.getMethod("bind", View::class.java)
                        .invoke(null, holder.itemView) as LayoutBannerBinding).also { holder.viewBinding = it }
                } else {
                    viewBinding as LayoutBannerBinding
                }
                bindBanner(binding.banner, itemData)
                val tabLayout = binding.tab
                if (tabList.isNotEmpty()) {
                    tabLayout.visibility = View.VISIBLE
                    // The listener is removed while titles and the current tab are restored from
                    // selectedTab, then a new one is attached.
                    tabLayout.setOnTabSelectListener(null)
                    tabLayout.setTitles(
                        selectedTab,
                        tabList.map { it.name })
                    tabLayout.setCurrentTab(selectedTab)
                    tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                        override fun onTabSelect(position: Int) {
                            // Selecting tab 2 stores 2 and puts tabList[2]'s key and value into
                            // params; keys put by earlier tabs stay unless the new tab uses the
                            // same key.
                            selectedTab = position
                            putSelectedTabParam()
                            // Reloads page 1 whatever the pager is doing (autoRefresh did nothing
                            // while a next page was loading or its footer closing).
                            this@ImageNewFragment.binding.pager.refresh()
                        }

                        override fun onTabReselect(position: Int) {
                        }
                    })
                }
            }
        }
    }

    /**
     * Both values are dp converted to pixels for the current screen density.
     */
    override fun getDecorationCount(): Int = SizeUtils.dp2px(8f)
    override fun getHeaderCount(): Int = SizeUtils.dp2px(12f)

    override fun setupAdapter(adapter: BindingAdapter, view: RecyclerView) {
        adapter.addType<List<AdBean>>(R.layout.layout_banner)
        // Image posts use item_image and the rest item_game, matching the 3 or 2 columns from
        // spanCount.
        val typeLayout = if (postType == PostType.Image) R.layout.item_image else R.layout.item_game
        adapter.addType<PostItem> { typeLayout }
    }

    override fun onSearch(key: String, isKeyChange: Boolean) {
        // params is replaced by the parsed key, so filter and tab values are dropped until
        // onPrepareLoad or a tab click adds them again.
        params = key.parseMap()
        // The index goes back to 1 before refresh so the first page is fetched, then the list
        // scrolls to the top.
        binding.pager.index = 1
        binding.pager.refresh()
        binding.list.scrollToPosition(0)
    }

    override fun onSearchTextChanged(key: String, value: String) {
        // Only this one key is set; all other params are kept.
        params.put(key, value)
        binding.pager.index = 1
        binding.pager.refresh()
        binding.list.scrollToPosition(0)
    }

    override fun createDataFlow(page: Int): Flow<List<PostItem>> {
        // For page 3 of an Image post type the request carries page=3, is_simple=y and
        // position=PostType.Image.position, plus any filter, search or tab values.
        params["page"] = page
        params["is_simple"] = "y"
        params["position"] = postType.position
        return a_2.t(
            params,
            "post/search"
        )
            .map {
                // The result of the conversion is cast to MutableList<PostItem>.
                AesResponseBodyConverter<Any>(
                    a_2.h(
                        PostItem::class.java,
                        List::class.java,
                        Configs.getGson()
                    ), a_2.s(PostItem::class.java, List::class.java)
                ).convert(it) as MutableList<PostItem>
            }
    }

    override fun onPrepareLoad() {
        super.onPrepareLoad()
        // Any search or tab values from before are discarded; the tab value is put back by
        // putSelectedTabParam below.
        params = filterJson.parseMap()
        binding.list.bindingAdapter.apply {
            // The header is cleared first so repeated preparation does not add a second banner,
            // and it is only added when ads exist.
            this.clearHeader()
            if (adList.isNotEmpty()) addHeader(adList)
        }
        if (binding.list.layoutManager is GridLayoutManager) {
            // The banner header spans the full row
            (binding.list.layoutManager as GridLayoutManager).spanSizeLookup =
                object : GridLayoutManager.SpanSizeLookup() {
                    // With ads and spanCount 3, position 0 takes all 3 columns and each PostItem
                    // takes 1; without ads position 0 is an ordinary item.
                    override fun getSpanSize(i: Int): Int =
                        if (i == 0 && adList.isNotEmpty()) spanCount else 1
                }
        }
        // The first tab flagged select wins; if none is flagged, selectedTab keeps its current
        // value.
        for (i in tabList.indices) {
            if (tabList[i].select) {
                selectedTab = i
                break
            }
        }
        if (selectedTab < 0) selectedTab = 0

        putSelectedTabParam()
    }

    fun putSelectedTabParam() {
        // The size check keeps the index in range, and a tab whose key or value is null or empty
        // adds nothing.
        if (tabList.isNotEmpty() && selectedTab < tabList.size) {
            val selected = tabList[selectedTab]
            val key = selected?.key
            val value = selected?.value
            if (!key.isNullOrEmpty() && !value.isNullOrEmpty()) {
                params.put(key, value)
            }
        }
    }

    override fun onLoadData() {
        // Data is loaded only when the "refresh" argument is true; missing arguments or false
        // leave the list unloaded here.
        if (arguments?.getBoolean("refresh") == true) onPostLoad()
    }

    override val spanCount: Int
        get() = if (postType == PostType.Image) 3 else 2

    override val dividerOrientation: DividerOrientation = DividerOrientation.GRID

}
