/*
 * Supplies values for ComicsDetailFragment's lazies and wallet shortcuts by kind. Kind 0 gives
 * true only when arguments are null, because a missing key yields false. Kind 2 throws if the
 * parent string is absent. The adapters read isLocked(), so they must be built after arguments are
 * set.
 */
package com.media.blued_app.ui.mh.comics

import com.media.blued_app.adapter.ChapterAdapter
import com.media.blued_app.adapter.ComicsAdapter
import com.media.blued_app.bean.SearchType
import com.media.blued_app.ui.mine.WalletActivity

// Lazy values and wallet shortcuts of ComicsDetailFragment, chosen by kind.
class ComicsDetailSupplier2(
    private val fragment: ComicsDetailFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.arguments?.getBoolean("is_comics") ?: true
        1 -> fragment.activity?.let { WalletActivity.start(it) } ?: Unit
        2 -> fragment.arguments?.getString("parent")!!
        3 -> ChapterAdapter(
            fragment.parentId.value,
            fragment.childFragmentManager,
            fragment.isLocked(),
            ComicsDetailCallback(fragment, 4),
        )
        4 -> ComicsAdapter(if (fragment.isLocked()) SearchType.Comics else SearchType.Novel, -1)
        else -> fragment.activity?.let { WalletActivity.start(it) } ?: Unit
    }
}
