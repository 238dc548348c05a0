/*
 * Shows a paged list of posts in one of two modes, chosen by the "type" argument. PostType.Posts
 * asks "post/home" for its header. Any other type builds its header and tabs from the passed
 * ImageBtGameBean. tabList, selectedIndex, requestParams and postType3 are shared state:
 * applySubNav fills them, and tab selection and the search callbacks rewrite requestParams and
 * refresh the pager. createDataFlow then reads that state for every page it asks of "post/search".
 * The PostsHomeBean header row is bound in onItemBind, which shows banners, a notice, a capped
 * category grid and the tab strip from addTab.
 */
package com.media.blued_app.ui.posts.post

import android.os.Build
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.regions.a_2
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.media.blued_app.bean.PostType
import com.media.blued_app.binding.bindAds
import com.media.blued_app.core.SearchInterface
import com.media.blued_app.databinding.LayoutCarePostHeaderBinding
import com.media.blued_app.entity.ImageBtGameBean
import com.media.blued_app.entity.PostItem
import com.media.blued_app.entity.PostsHomeBean
import com.media.blued_app.entity.TagItem
import com.media.blued_app.entity.TopTabItem
import com.media.blued_app.ext.parseMap
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.ext.toJson2
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.blued_app.ui.mh.comics.ComicsActionHandler
import com.media.common.base.Configs
import com.media.common.base.databinding.RefreshListLayoutBinding
import com.media.common.base.ext.lifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import net.bqmwdlcu.kkmhukqm.R
import okhttp3.ResponseBody
import java.lang.reflect.Modifier

/**
 * Implements SearchInterface, so search input rewrites requestParams and restarts paging at page
 * 1.
 */
class OthersPostItemNewFragment : PostFragment(), SearchInterface {
    // The arguments are read by OthersPostBundleSupplier: "bean", "select", "type" and "filter".
    private val gameBeanLazy = lazy {
        OthersPostBundleSupplier(this, 0).invoke() as ImageBtGameBean?
    }
    private val fileTabLazy = lazy {
        OthersPostBundleSupplier(this, 1).invoke() as TopTabItem?
    }
    private val postTypeLazy = lazy {
        OthersPostBundleSupplier(this, 2).invoke() as PostType?
    }

    /**
     * Index of the active tab. applySubNav sets it to the first item flagged select and keeps the
     * earlier value when no item is flagged.
     */
    private var selectedIndex = 0

    // tab title to (request parameters as json, post type)
    private var tabList = listOf<Pair<String, Pair<String, PostType>>>()
    /**
     * Post type of the active tab. createDataFlow sends its position with every page request.
     */
    private var postType3: PostType = PostType.Posts
    /**
     * Query for "post/search". Tab selection and onSearch replace it whole, onSearchTextChanged
     * edits one key, and createDataFlow adds page and position before each request.
     */
    private var requestParams = HashMap<String, Any?>()
    private val filterLazy = lazy {
        OthersPostBundleSupplier(this, 3).invoke() as String?
    }

    /**
     * Registers two row types: a PostsHomeBean row uses the header layout and each PostItem uses
     * the post detail layout.
     */
    override fun setupAdapter(adapter: BindingAdapter, rv: RecyclerView) {
        adapter.apply {
            addType<PostsHomeBean>(R.layout.layout_care_post_header)
            addType<PostItem>(R.layout.item_post_detail)
        }
    }

    override fun onItemBind(vh: BindingAdapter.BindingViewHolder, model: Any?) {
        super.onItemBind(vh, model)
        if (model is PostsHomeBean) {
            vh.getBinding<LayoutCarePostHeaderBinding>().run {
                if (postTypeLazy.value == PostType.Posts) {
                    // Only the first bind of a header view sets up its inner grid, so a rebind
                    // neither adds a second divider nor replaces the tag adapter.
                    if (rv.adapter == null) {
                        rv.grid(3)
                        rv.dividerSpace(SizeUtils.dp2px(8f), DividerOrientation.GRID)
                        rv.setup(OthersPostTagAdapterSetup(this@OthersPostItemNewFragment, 0))
                    }
                    // Banners and notice only ever switch their views to visible; a null value
                    // leaves the view as the layout set it.
                    model.banners?.let {
                        banner.visibility = View.VISIBLE
                        banner.bindAds(it)
                    }
                    model.notice?.let {
                        noticeView.visibility = View.VISIBLE
                        noticeView.text = it.content
                    }
                    blockName.text = model.blockName
                    blockName.visibility = if (model.blockName.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    // The more button is shown exactly when the block name is shown.
                    btnMore.visibility = if (model.blockName.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    btnMore.setDefaultDebounceClick {
                        ComicsActionHandler(7, this@OthersPostItemNewFragment, model).invoke(it)
                    }

                    model.categories?.apply {
                        // Caps the shown categories at maxNum. With 10 categories and maxNum 6,
                        // the test 6 > 10 fails and the first 6 show. With maxNum 12 or null, all
                        // 10 show, so subList never reaches past the end.
                        if ((model.maxNum?.toInt() ?: Int.MAX_VALUE) > size) {
                            rv.models = this
                        } else {
                            rv.models = subList(0, model.maxNum?.toInt() ?: size)
                        }
                    }
                    addTab(tab)
                } else {
                    model.banners?.let {
                        banner.visibility = View.VISIBLE
                        banner.bindAds(it)
                    }
                    addTab(tab)
                }
            }
        }
    }

    private fun addTab(layout: SlidingTabLayout) {
        // With no tabs the strip keeps the visibility its layout gives it.
        if (tabList.isEmpty()) return
        layout.visibility = View.VISIBLE
        // The listener is detached while titles and the current tab are set, so restoring
        // selectedIndex cannot run the select callback and start a refresh.
        layout.setOnTabSelectListener(null)
        layout.setTitles(
            selectedIndex,
            tabList.map { it.first },
        )
        layout.currentTab = selectedIndex
        layout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                selectedIndex = position
                // The tab's stored JSON replaces the whole query, so any search keys set earlier
                // are dropped.
                requestParams = tabList[position].second.first.parseMap()
                postType3 = tabList[position].second.second
                // Reloads page 1 whatever the pager is doing (autoRefresh did nothing while a next
                // page was loading or its footer closing, and the switch was lost).
                (binding as RefreshListLayoutBinding).pager.refresh()
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    /**
     * Requests "post/home", adding the filter argument when present, and converts the body into
     * one PostsHomeBean that is passed to OthersPostItemCallbacks.
     */
    fun getHeaderData() {
        a_2.t(HashMap<String, Any>().apply {
            filterLazy.value?.let {
                put("filter", it)
            }
        }, "post/home")
            .map { body ->
                AesResponseBodyConverter<Any>(
                    a_2.g(PostsHomeBean::class.java, Configs.getGson()),
                    PostsHomeBean::class.java
                ).convert(body as ResponseBody) as PostsHomeBean
            }
            .lifecycle(this, onNext = OthersPostItemCallbacks(this, 1))
    }

    fun applySubNav(
        list: List<TopTabItem>?
    ) {
        if (list.isNullOrEmpty()) return
        for (index in list.indices) {
            if (list[index].select) {
                selectedIndex = index
                break
            }
        }

        if (selectedIndex < 0) selectedIndex = 0
        // In Posts mode a tab's parameters are its filter string. Otherwise a map is built in
        // order: position "file", then the file tab's key and value, then the item's own key and
        // value. A later put wins on an equal key, so file tab key "k" = "1" and item key "k" =
        // "2" gives {"position":"file","k":"2"} as JSON.
        tabList = list.map { data ->
            val first = if (postTypeLazy.value == PostType.Posts) data.filter.orEmpty() to (postTypeLazy.value
                ?: PostType.Posts)
            else {
                HashMap<String, Any>().apply {
                    put("position", "file")
                    fileTabLazy.value?.run {
                        put(key.orEmpty(), value.orEmpty())
                    }
                    put(data.key.orEmpty(), data.value.orEmpty())
                }.toJson2() to PostType.Bt
            }
            Pair(data.name.orEmpty(), first)
        }
        // Guards against a selectedIndex left over from an earlier, longer list that is past the
        // end of the new one.
        if (tabList.isNotEmpty() && selectedIndex < tabList.size) {
            requestParams = tabList[selectedIndex].second.first.parseMap()
            postType3 = tabList[selectedIndex].second.second
        }
    }

    /**
     * Writes into the shared requestParams on every call. The position from postType3 overwrites
     * any "position" a tab's JSON put there, such as "file".
     */
    override fun createDataFlow(pageIndex: Int): Flow<List<PostItem>> {
        requestParams["page"] = pageIndex
        requestParams["position"] = postType3.position
        return a_2.t(
            requestParams,
            "post/search"
        ).map { body ->
            AesResponseBodyConverter<Any>(
                a_2.h(PostItem::class.java, List::class.java, Configs.getGson()),
                a_2.s(PostItem::class.java, List::class.java)
            ).convert(body as ResponseBody) as MutableList<PostItem>
        }
    }

    /**
     * Read from the "type" argument on each access. API 33 and above use the typed getParcelable;
     * older versions cast the untyped result. A missing or non-PostType value makes the getter
     * throw.
     */
    override val postType: PostType get() {
        val type = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("type", PostType::class.java)
            } else {
                it.getParcelable<Parcelable>("type") as? PostType
            }
        }
        return type!!
    }

    /**
     * The key is parsed as a serialized map and replaces the query. The pager restarts at page 1
     * and the list scrolls to the top, so new results are not shown below old ones.
     */
    override fun onSearch(key: String, service: Boolean) {
        requestParams = key.parseMap()
        (binding as RefreshListLayoutBinding).run {
            pager.index = 1
            pager.refresh()
            list.scrollToPosition(0)
        }
    }

    override fun onSearchTextChanged(key: String, value: String) {
        // Only this one key changes; other filters and the active tab's parameters stay in the
        // query.
        requestParams[key] = value
        (binding as RefreshListLayoutBinding).run {
            pager.index = 1
            pager.refresh()
            list.scrollToPosition(0)
        }
    }


    override fun onLoadData() {

    }

    /**
     * Shows the loading state without starting a refresh, so each mode decides what is fetched
     * first.
     */
    override fun onPrepareLoad() {
        super.onPrepareLoad()
        (binding as RefreshListLayoutBinding).run {
            pager.showLoading(refresh = false)
            if (postTypeLazy.value == PostType.Posts) {
                keepHeader = true
                // A refresh or load-more loads its page below the kept header.
                pager.onRefresh {
                    loadData()
                }
                getHeaderData()
            } else {
                // In the non-Posts mode the tabs come from the bean's sub-nav, and its banners
                // become a single kept header row.
                gameBeanLazy.value?.subNav?.run {
                    applySubNav(this)
                }

                gameBeanLazy.value?.banners?.let {
                    keepHeader = true
                    list.bindingAdapter.models =
                        listOf(
                            PostsHomeBean(
                                it
                            )
                        )

                }
                onPostLoad()
            }
        }
    }


    companion object {

    }
}
