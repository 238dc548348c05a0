/*
 * Fragment that lazily reads a post type, a filter string and a banner list from its arguments,
 * and on view setup passes its binding to a SwitchLambda built from this fragment and 3.
 */
package com.media.blued_app.ui.posts.image

import com.media.blued_app.bean.PostType
import com.media.blued_app.databinding.FragmentPostCommonBinding
import com.media.blued_app.entity.AdBean
import com.media.blued_app.ui.mine.child.SwitchLambda
import com.media.common.base.core.BaseFragment

class ImageCommonFragment : BaseFragment<FragmentPostCommonBinding>() {

    val postType by lazy { requireArguments().get("type") as PostType }
    val filter by lazy { requireArguments().getString("filter").orEmpty() }
    /**
     * Falls back to an empty list when "banners" is absent or is not an ArrayList.
     */
    val banners by lazy { requireArguments().get("banners") as? ArrayList<AdBean> ?: arrayListOf() }

    override fun initViews() {
        SwitchLambda(this, 3).invoke(binding)
    }

    companion object

}
