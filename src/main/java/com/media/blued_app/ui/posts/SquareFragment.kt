/*
 * Builds a list with NovelLazyFactory(13) the first time items is read. At prepare time it applies
 * SwitchLambda to the binding only if that list is neither null nor empty.
 */
package com.media.blued_app.ui.posts

import com.media.blued_app.databinding.FragmentPosts1Binding
import com.media.blued_app.ui.mh.novel.NovelLazyFactory
import com.media.blued_app.ui.mine.child.SwitchLambda
import com.media.common.base.core.BaseFragment

class SquareFragment : BaseFragment<FragmentPosts1Binding>() {

    val lazyItems = lazy(NovelLazyFactory(13))

    val items: List<*>?
        get() = lazyItems.value as List<*>?

    override fun onPrepareLoad() {
        val collection = items
        if (!collection.isNullOrEmpty()) {
            SwitchLambda(this, 2).invoke(binding)
        }
    }

}
