/*
 * Binds the header of the follow-post screen and handles its "more" button, using one class that
 * switches on kind. The constructor taking the post first builds the header binder (kind 0), which
 * receives the view binding. It fills in the banner, notice, title, up-item list and child post
 * list. The constructor taking the fragment first builds the click handler (kind 1), which opens
 * FansMoreActivity for the same post.
 */
package com.media.blued_app.ui.posts.post

import android.view.View
import com.drake.brv.utils.models
import com.media.blued_app.bean.PostType
import com.media.blued_app.binding.setBanners
import com.media.blued_app.databinding.FragmentFollowPostBinding
import com.media.blued_app.entity.FollowPost
import com.media.blued_app.ext.parseMap
import com.media.blued_app.ext.setDefaultDebounceClick
import net.media.app.R

class FollowPostHeaderBinder private constructor(
    private val kind: Int,
    private val post: FollowPost,
    private val fragment: FollowPostFragment,
) : (Any?) -> Unit {

    constructor(post: FollowPost, fragment: FollowPostFragment) : this(0, post, fragment)

    constructor(fragment: FollowPostFragment, post: FollowPost) : this(1, post, fragment)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val mBinding = p1 as FragmentFollowPostBinding
                // Banner and notice are switched to VISIBLE only when present; a null value leaves
                // their current visibility untouched.
                post.banners?.let {
                    mBinding.banner.visibility = View.VISIBLE
                    mBinding.banner.setBanners(it)
                }
                post.notice?.let {
                    mBinding.noticeView.visibility = View.VISIBLE
                    mBinding.noticeView.text = it.content
                }
                mBinding.blockName.apply {
                    text = post.upTitle
                    visibility =
                        if (post.upTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
                // The more button follows the title's visibility rule, so it appears only when
                // upTitle is non-empty; its click runs the kind-1 branch below.
                mBinding.btnMore.apply {
                    visibility =
                        if (post.upTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
                    setDefaultDebounceClick(FollowPostHeaderBinder(fragment, post))
                }
                // Models are assigned only once the list has an adapter; before that, this bind
                // skips the up items.
                if (mBinding.rv.adapter != null) {
                    mBinding.rv.models = post.upItems
                }
                //child fragment
                var homeFragment = fragment.homePostItemFragment
                // The first bind creates the child list fragment and stores it on the fragment.
                // Later binds reuse it, swap in the parsed filter and reload, instead of replacing
                // the fragment.
                if (null == homeFragment) {
                    val homePostItemFragment = HomePostItemFragment.newInstance(
                        post.postFilter, PostType.Posts
                    )
                    fragment.homePostItemFragment = homePostItemFragment
                    fragment.childFragmentManager.beginTransaction().apply {
                        replace(R.id.fl, homePostItemFragment, null)
                        commit()
                    }
                } else {
                    homeFragment.filterParams = parseMap(post.postFilter)
                    homeFragment.loadData()
                }
            }

            else -> {
                // Falls back to a fixed default title and an empty filter when the post has none.
                val context = fragment.requireActivity()
                FansMoreActivity.start(
                    context, post.upTitle ?: "热门UP主", post.upFilter ?: ""
                )
            }
        }
    }
}
