/*
 * Shows a paged feed of followed posts, with one FollowPost header row followed by PostItem rows.
 * Each page comes from createDataFlow, which adds the page and position to the shared
 * requestParams map and requests "post/search". The header is fetched separately from
 * "post/follow" when loading is prepared and before a follow update, and it is handed to
 * FollowPostItemCallbacks. The search callbacks rewrite requestParams and then restart paging at
 * page 1.
 */
package com.media.blued_app.ui.posts.post

import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.regions.a_2
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.bindingAdapter
import com.media.blued_app.bean.PostType
import com.media.blued_app.core.SearchInterface
import com.media.blued_app.databinding.LayoutCarePostHeaderBinding
import com.media.blued_app.entity.FollowPost
import com.media.blued_app.entity.PostItem
import com.media.blued_app.ext.parseMap
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.blued_app.notice.TipsAction
import com.media.common.base.Configs
import com.media.common.base.ext.lifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import net.bqmwdlcu.kkmhukqm.R

class FollowPostItemNewFragment : PostFragment(), SearchInterface {

    /**
     * The position is sent as "position" with every page request.
     */
    var postType2: PostType.Posts = PostType.Posts

    override fun onLoadData() {}

    /**
     * The search callbacks write to this map and createDataFlow reads it. Because it is mutated in
     * place, search keys persist across later pages.
     */
    var requestParams: HashMap<String, Any?> = hashMapOf()

    override fun setupAdapter(adapter: BindingAdapter, rv: RecyclerView) {

        // FollowPost rows use the header layout, and PostItem rows use the post layout.
        adapter.addType<FollowPost>(R.layout.layout_care_post_header)

        adapter.addType<PostItem>(R.layout.item_post_detail)
    }

    override fun onItemBind(vh: BindingAdapter.BindingViewHolder, item: Any?) {
        super.onItemBind(vh, item)

        if (item is FollowPost) {
            val binding = vh.getBinding<LayoutCarePostHeaderBinding>()

            // TipsAction runs only when banners is non-null. Without banners, the header gets only
            // the binding done by super.
            item.banners?.let {
                TipsAction(binding, it, item, this, 1).invoke(this.binding)
            }
        }
    }

    override fun createDataFlow(page: Int): Flow<List<PostItem>> {
        // For example, with {"k":"v"} from a search, page 2 sends
        // {"k":"v","page":2,"position":postType2.position}.
        requestParams["page"] = page
        requestParams["position"] = postType2.position
        return a_2.t(requestParams, "post/search")
            .map { body ->
                // Decrypt and parse the response body into the post list
                val adapter = a_2.h(PostItem::class.java, List::class.java, Configs.getGson())
                AesResponseBodyConverter<Any>(adapter, a_2.s(PostItem::class.java, List::class.java))
                    .convert(body) as MutableList<PostItem>
            }
    }

    override fun onBeforeFollowUpdate() {
        // Refetches the header so it matches the follow state being updated.
        getHeaderData()
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun getHeaderData() {
        a_2.t(hashMapOf(), "post/follow")
            .map { body ->
                // Decrypt and parse the response body into the header data
                val adapter = a_2.g(FollowPost::class.java, Configs.getGson())
                AesResponseBodyConverter<Any>(adapter, typeOf<FollowPost>().javaType)
                    .convert(body) as FollowPost
            }
            // The header, then the posts of its post_filter.
            .lifecycle(this, FollowPostItemCallbacks(this, 0))
    }

    override fun onSearch(query: String, searchViaAutoSuggest: Boolean) {
        // Replaces the whole map, so keys set earlier by onSearchTextChanged are dropped.
        requestParams = query.parseMap()

        // Restarts paging at page 1 so the new filters apply from the first page.
        binding.pager.index = 1
        binding.pager.refresh()
        binding.list.scrollToPosition(0)
    }

    override fun onSearchTextChanged(key: String, value: String) {
        // Unlike onSearch, this changes one key and keeps the rest.
        requestParams[key] = value

        binding.pager.index = 1
        binding.pager.refresh()
        binding.list.scrollToPosition(0)
    }

    override fun onPrepareLoad() {
        super.onPrepareLoad()

        binding.pager.showLoading(refresh = false)
        getHeaderData()
        keepHeader = true

        // The refresh handler passes 1, whereas getHeaderData passes 0.
        binding.pager.onRefresh {
            FollowPostItemCallbacks(this@FollowPostItemNewFragment, 1).invoke(this)
        }
    }
}
