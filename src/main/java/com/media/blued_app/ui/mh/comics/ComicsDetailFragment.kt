package com.media.blued_app.ui.mh.comics

import com.media.blued_app.adapter.ChapterAdapter
import com.media.blued_app.adapter.ComicsAdapter
import com.media.blued_app.databinding.FragmentComicsDetailBinding
import com.media.blued_app.entity.VideoDetail
import com.media.common.base.core.BaseFragment

/**
 * 漫画详情
 */
class ComicsDetailFragment : BaseFragment<FragmentComicsDetailBinding>() {

    companion object

    /** The detail last bound by the activity; null until the first response. */
    @JvmField
    var detail: VideoDetail? = null

    /** The "is_comics" argument; true without arguments. */
    private val isComics = lazy(ComicsDetailSupplier2(this, 0))

    /** The "parent" argument: the id of the comic or novel. */
    @Suppress("UNCHECKED_CAST")
    val parentId = lazy(ComicsDetailSupplier2(this, 2)) as Lazy<String>

    @Suppress("UNCHECKED_CAST")
    val chapterAdapter = lazy(ComicsDetailSupplier2(this, 3)) as Lazy<ChapterAdapter>

    @Suppress("UNCHECKED_CAST")
    val comicsAdapter = lazy(ComicsDetailSupplier2(this, 4)) as Lazy<ComicsAdapter>

    /** Whether this detail is a comic (true) or a novel (false). */
    fun isLocked(): Boolean = isComics.value as Boolean

    override fun initViews() {
        ComicsDetailCallback(this, 2).invoke(binding)
    }
}
