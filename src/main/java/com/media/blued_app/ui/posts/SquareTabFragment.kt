/*
 * Shows a tabbed pager of post lists for one post type, read from the fragment arguments. For
 * Posts, the tab list is built locally from cached system info, with a "follow" tab put in front.
 * For any other type, onPostLoad picks a type-specific endpoint and collects its decoded bean
 * through SquareTabRetryFlow, tied to this fragment's lifecycle. Both paths end in setupTabs,
 * which makes one child fragment per tab, binds them to the pager and tab strip, and selects the
 * starting tab. An empty fetched tab list leaves the pager unset.
 */
package com.media.blued_app.ui.posts

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.core.view.isVisible
import com.media.blued_app.adapter.FragmentPagerAdapter
import com.media.blued_app.ui.posts.image.ImageCommonFragment
import com.media.blued_app.ui.posts.post.FollowPostItemNewFragment
import com.media.blued_app.ui.posts.post.OthersPostItemNewFragment
import com.amazonaws.regions.a_2
import com.media.blued_app.GlobalData
import com.media.blued_app.bean.PostType
import com.media.blued_app.databinding.FragmentSquareTabBinding
import com.media.blued_app.dialog.PushPostDialog
import com.media.blued_app.entity.ImageBtGameBean
import com.media.blued_app.entity.TopTabItem
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.common.base.core.BaseFragment
import com.media.common.base.ext.lifecycle

class SquareTabFragment : BaseFragment<FragmentSquareTabBinding>() {


    companion object

    /**
     * Read once, on first use, so the arguments must be set before the first access.
     */
    val postType by lazy {
        // A missing "type" argument, or one that is not a PostType, falls back to Posts.
        arguments?.getParcelable<Parcelable>("type") as? PostType ?: PostType.Posts
    }

    override fun onPrepareLoad() {
        // The push button is shown only on the Posts square.
        binding.btnPush.isVisible = postType == PostType.Posts
        binding.btnPush.setDefaultDebounceClick {
            PushPostDialog(requireContext()).show()
        }
        when (this.postType) {
            PostType.Posts -> {
                // Missing system info or postNav gives an empty list; toMutableList makes a copy,
                // so inserting the follow tab leaves the cached list unchanged.
                val nav = (GlobalData.getSystemInfo()?.postNav ?: emptyList()).toMutableList()
                // The "follow" tab always comes first
                nav.add(
                    0, TopTabItem(
                        "", "", "关注", "", "follow", "", "",
                        null, null, false, false, false
                    )
                )

                // Wraps the local list in a bean so that child pages get the same arguments as on
                // the fetched path; the list is never empty here, because of the follow tab.
                ImageBtGameBean(null, nav, null).run {
                    if (!this.nav.isNullOrEmpty()) {
                        setupTabs(this.nav, this)
                    }
                }
            }
            else -> {
                onPostLoad()
            }
        }
    }

    override fun onPostLoad() {
        // Image maps to imageHome and Game to gameHome; every other type, Bt included, maps to
        // fileHome.
        val url = when (postType) {
            PostType.Image -> {
                "post/imageHome"
            }
            PostType.Game -> {
                "post/gameHome"
            }
            else -> {
                "post/fileHome"
            }
        }
        val params = hashMapOf<String, Any>()
        SquareTabRetryFlow(a_2.t(params, url)).lifecycle(this, {
            val bean = it as ImageBtGameBean
            // A response with a null or empty nav list leaves the tabs unbuilt.
            if (!bean.nav.isNullOrEmpty()) {
                setupTabs(bean.nav, bean)
            }
        })
    }

    /**
     * One page per tab: the "follow" tab shows the followed feed, posts and files a post list,
     * and every other type an image page. Every tab page is kept alive.
     */
    private fun setupTabs(list: List<TopTabItem>, bean: ImageBtGameBean) {
        // The starting tab is 1 for Posts (the tab after "follow") and 0 for every other type.
        val selectedIndex = if (postType == PostType.Posts) 1 else 0
        // Fragments follow the list's order, so they line up with the titles passed below. For
        // example, Posts with two postNav items gives three tabs: a follow page, then two
        // OthersPostItemNewFragment pages, with tab 1 selected.
        val fragments: List<Fragment> = list.map { item ->
            if ("follow" == item.filter) {
                FollowPostItemNewFragment()
            } else if (postType != PostType.Posts && postType != PostType.Bt) {
                ImageCommonFragment().apply {
                    arguments = bundleOf("bean" to bean, "parents" to item, "type" to this@SquareTabFragment.postType)
                }
            } else {
                OthersPostItemNewFragment().apply {
                    arguments = bundleOf("bean" to bean, "select" to item, "filter" to item.filter, "type" to this@SquareTabFragment.postType)
                }
            }
        }
        // The limit equals the tab count, so no page is dropped when it scrolls off screen.
        binding.vp.offscreenPageLimit = list.size
        binding.vp.adapter = FragmentPagerAdapter(childFragmentManager, fragments, list.map { it.name })
        binding.homeTab.setViewPager(binding.vp, list.map { it.name }.toTypedArray())
        binding.homeTab.currentTab = selectedIndex
    }
}
