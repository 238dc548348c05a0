package com.media.blued_app.ui.posts

import androidx.core.view.isVisible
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

    val postType by lazy {
        // Throws on first access if the "POST_TYPE" argument is missing or is not a PostType.
        arguments?.getSerializable("POST_TYPE") as PostType

    }

    override fun onPrepareLoad() {
        binding.btnPush.isVisible = postType == PostType.Posts
        binding.btnPush.setDefaultDebounceClick {
            PushPostDialog(requireContext()).show()
        }
        // Posts builds its tabs from system info, and every other type gets its tab list through
        // onPostLoad.
        when (this.postType) {
            PostType.Posts -> {
                // A null system info or nav leaves only the follow tab. The copy lets the insert
                // leave the shared list untouched.
                val nav = (GlobalData.getSystemInfo()?.postNav ?: emptyList()).toMutableList()
                // The "follow" tab always comes first
                nav.add(
                    0, TopTabItem(
                        "", "", "关注", "", "follow", "", "",
                        null, null, false, false, false
                    )
                )

                ImageBtGameBean(null, nav, null).run {
                    if (!this.nav.isNullOrEmpty()) {
                        // Adds one PostsGridFragment per tab, titled by showName and keyed by the
                        // tab id.
                        binding.nestedTab.withViewPager(this.nav) { list ->
                            list.forEach { item ->
                                add<PostsGridFragment>(
                                    item.showName,
                                    PostsGridFragment.newInstance(postType, item.id)
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                onPostLoad()
            }
        }
    }

    override fun onPostLoad() {
        // Any type other than Image or Game falls through to "post/fileHome".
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
            // Each emitted bean rebuilds the tabs from its nav, and a null or empty nav leaves the
            // pager unchanged.
            if (!nav.isNullOrEmpty()) {
                binding.nestedTab.withViewPager(nav) { list ->
                    list.forEach { item ->
                        add<PostsGridFragment>(
                            item.showName,
                            PostsGridFragment.newInstance(postType, item.id)
                        )
                    }
                }
            }
        })
    }
}
