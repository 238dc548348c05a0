/*
 * Binds the header of PostBtFragment and handles its "more" button through one class switched by
 * kind. Argument order picks the role: bean first gives the binder (kind 0), which fills banner,
 * notice, block title, a capped category list and the order tabs. Fragment first gives the click
 * handler (kind 1), which opens the tag list screen for this block.
 */
package com.media.blued_app.ui.posts.post

import android.content.Intent
import android.view.View
import com.drake.brv.utils.models
import com.media.blued_app.binding.setBanners
import com.media.blued_app.databinding.FragmentPostCommonBackBinding
import com.media.blued_app.entity.PostsHomeBean
import com.media.blued_app.ext.setDefaultDebounceClick

class PostBtHeaderBinder private constructor(
    private val kind: Int,
    private val bean: PostsHomeBean,
    private val fragment: PostBtFragment,
) : (Any?) -> Unit {

    constructor(bean: PostsHomeBean, fragment: PostBtFragment) : this(0, bean, fragment)

    constructor(fragment: PostBtFragment, bean: PostsHomeBean) : this(1, bean, fragment)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val mBinding = p1 as FragmentPostCommonBackBinding
                // Banner and notice become visible only when non-null; a null value leaves their
                // visibility as it was.
                bean.banners?.let {
                    mBinding.banner.visibility = View.VISIBLE
                    mBinding.banner.setBanners(it)
                }
                bean.notice?.let {
                    mBinding.noticeView.visibility = View.VISIBLE
                    mBinding.noticeView.text = it.content
                }
                mBinding.blockName.apply {
                    text = bean.blockName
                    visibility =
                        if (bean.blockName.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
                // The more button shows only when blockName is non-empty, and its click runs the
                // kind-1 branch.
                mBinding.btnMore.apply {
                    visibility =
                        if (bean.blockName.isNullOrEmpty()) View.GONE else View.VISIBLE
                    setDefaultDebounceClick(PostBtHeaderBinder(fragment, bean))
                }
                // Categories are capped at maxNum. With 10 categories and maxNum 4, the first 4
                // show. With maxNum 12 or null, all 10 show.
                bean.categories?.let {
                    if ((bean.maxNum?.toInt() ?: it.size) > it.size) {
                        mBinding.rv.models = it
                    } else {
                        mBinding.rv.models =
                            it.subList(
                                0, bean.maxNum?.toInt() ?: it.size
                            )

                    }
                }
                // The fragment builds its tabs only when the bean carries orders.
                bean.orders?.let {
                    fragment.setupTabs(it)
                }
            }

            else -> {
                val context = fragment.requireActivity()
                // The block's name and id travel as the "title" and "filter" extras.
                val intent = Intent(context, PostTagListActivity::class.java)
                intent.putExtra("title", bean.blockName)
                intent.putExtra("filter", bean.blockId)
                context.startActivity(intent)
            }
        }
    }
}
