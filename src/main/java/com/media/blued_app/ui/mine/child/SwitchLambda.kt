package com.media.blued_app.ui.mine.child

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.drake.brv.utils.models
import com.media.blued_app.adapter.FragmentPagerAdapter
import com.media.blued_app.bean.PostType
import com.media.blued_app.binding.bindAds
import com.media.blued_app.binding.bindBanners
import com.media.blued_app.databinding.FragmentPostCommonBinding
import com.media.blued_app.databinding.FragmentPosts1Binding
import com.media.blued_app.entity.AppHome
import com.media.blued_app.entity.Comment
import com.media.blued_app.entity.FansItem
import com.media.blued_app.entity.FollowResultBean
import com.media.blued_app.entity.PostCategory
import com.media.blued_app.entity.PostsHomeBean
import com.media.blued_app.entity.ResultBean
import com.media.blued_app.entity.TopTabItem
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.ext.toJson2
import com.media.blued_app.ui.mh.comics.ComicsActionHandler
import com.media.blued_app.ui.posts.AppFragment
import com.media.blued_app.ui.posts.SquareFragment
import com.media.blued_app.ui.posts.SquareTabFragment
import com.media.blued_app.ui.posts.image.ImageBlockFragment
import com.media.blued_app.ui.posts.image.ImageCommonFragment
import com.media.blued_app.ui.posts.image.ImageNewFragment
import com.media.blued_app.ui.posts.post.HomePostItemFragment
import com.media.blued_app.ui.posts.post.PostBtFragment
import com.media.blued_app.ui.posts.post.TagsDetailsActivity
import com.media.common.base.adapter.PagerAdapter

/**
 * Result and set-up callbacks of several screens, chosen by [kind]; [target] is the screen or the
 * model the callback works on, and p1 the value handed in (a binding or a decoded response).
 */
class SwitchLambda(private val target: Any?, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            // App centre: the banner and the two app lists of system/appHome.
            1 -> {
                val home = p1 as AppHome
                with((target as AppFragment).binding) {
                    home.banner?.let { banner.bindAds(it) }
                    home.adItems?.let { banner1.bindAds(it) }
                    rv.models = home.hotItems
                    rv2.models = home.groupItems
                }
            }

            // Square: one SquareTabFragment per resource tab; the page order is posts, files, images, games.
            2 -> {
                val binding = p1 as FragmentPosts1Binding
                val fragment = target as SquareFragment
                val tabs = fragment.items.orEmpty().filterIsInstance<TopTabItem>()
                val fragments = tabs.indices.map { index ->
                    val type = when (index) {
                        0 -> PostType.Posts
                        1 -> PostType.Bt
                        2 -> PostType.Image
                        else -> PostType.Game
                    }
                    SquareTabFragment().apply { arguments = bundleOf("type" to type) }
                }
                binding.vp.offscreenPageLimit = fragments.size
                binding.vp.adapter = FragmentPagerAdapter(fragment.childFragmentManager, fragments, tabs.map { it.name })
                binding.homeTab.setViewPager(binding.vp, tabs.map { it.name }.toTypedArray())
                binding.ivSearch.setDefaultDebounceClick {
                    ComicsActionHandler(5, binding, fragment).invoke(it)
                }
            }

            // Image / game page: the block list and the newest list of the same type and filter.
            3 -> {
                val binding = p1 as FragmentPostCommonBinding
                val fragment = target as ImageCommonFragment
                val args = bundleOf(
                    "type" to fragment.postType,
                    "filter" to fragment.filter,
                    "banners" to fragment.banners,
                    "banner" to fragment.banners,
                    "refresh" to true
                )
                val pages = listOf<Fragment>(
                    ImageBlockFragment().apply { arguments = Bundle(args) },
                    ImageNewFragment().apply { arguments = Bundle(args) }
                )
                val titles = listOf("推荐", "最新")
                binding.vp.adapter = FragmentPagerAdapter(fragment.childFragmentManager, pages, titles)
                binding.tab.setViewPager(binding.vp, titles.toTypedArray())
            }

            // Follow result of a fans row.
            4 -> {
                val item = target as FansItem
                item.hasFollow = (p1 as FollowResultBean).isFollow
                item.notifyChange()
            }

            // Posts home of the post/file page: banner, tag grid and the order tabs.
            6 -> {
                val home = p1 as PostsHomeBean
                val fragment = target as PostBtFragment
                home.banners?.let {
                    fragment.binding.banner.visibility = android.view.View.VISIBLE
                    fragment.binding.banner.bindBanners(it)
                }
                // The grid holds TopTabItem rows, so it shows the order tabs, at most maxNum of them.
                fragment.binding.rv.models = home.orders?.let { list ->
                    list.take(home.maxNum?.toIntOrNull() ?: list.size)
                }
                home.orders?.let { fragment.setupTabs(it) }
            }

            // Like result of a comment.
            7 -> {
                val comment = target as Comment
                val liked = (p1 as ResultBean).status
                comment.hasLove = liked
                comment.love = if (liked) comment.love + 1 else if (comment.love > 1) comment.love - 1 else 0
                comment.notifyChange()
            }

            // Tag page: the tag's info and one post list per order tab.
            8 -> {
                val category = p1 as PostCategory
                val activity = target as TagsDetailsActivity
                with(activity.binding) {
                    category.catInfo?.let {
                        txtTitle.text = it.name
                        txtDesc.text = it.description
                        txtCount.text = it.postCount
                    }
                    val orders = category.orders.orEmpty()
                    val pages = orders.map { order ->
                        val params = HashMap<String, Any?>()
                        params["cat_id"] = category.catInfo?.id
                        params[order.key.orEmpty()] = order.value
                        HomePostItemFragment.newInstance(toJson2(params), PostType.Posts) as Fragment
                    }
                    viewPager.adapter = PagerAdapter(pages, activity)
                    tab.setupWithViewPager(viewPager, orders.map { it.name })
                }
            }

            // Follow result of a short-video author.
            10 -> (target as UserInfo).toggleFocus((p1 as FollowResultBean).isFollow)
        }
    }
}
