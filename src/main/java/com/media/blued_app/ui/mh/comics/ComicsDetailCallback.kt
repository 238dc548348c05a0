/*
 * Dispatches callbacks for ComicsDetailFragment by the kind given at construction, and each kind
 * casts its argument to the type it expects. Kind 2 wires both RecyclerViews to the fragment's
 * lazy adapters, and kinds 1 and 3 fill those adapters. Kind 4 starts a user-info request whose
 * result goes to ChapterUnlockHandler2, and kind 0 reports whether it consumed an error.
 */
package com.media.blued_app.ui.mh.comics

import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.linear
import com.drake.brv.utils.grid
import com.drake.brv.utils.dividerSpace
import com.amazonaws.regions.a_2
import com.media.blued_app.databinding.FragmentComicsDetailBinding
import com.media.blued_app.entity.ChapterItem
import com.media.blued_app.entity.VideoDetail
import com.media.blued_app.ui.cache.CacheAdapterLambda
import com.media.blued_app.utils.CoinUnlockSupport
import com.media.common.base.ext.lifecycle
import com.media.common.base.net.ApiException

// Callbacks of ComicsDetailFragment, chosen by kind.
class ComicsDetailCallback(
    private val fragment: ComicsDetailFragment,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(resultBean: Any?): Any = when (kind) {
        0 -> {
            // Returns true for ApiException after a coin prompt with a wallet shortcut, so the
            // caller treats the error as handled. Any other error returns false.
            val err = resultBean as Throwable
            if (err is ApiException) {
                CoinUnlockSupport.showInsufficientCoins { ComicsDetailSupplier2(fragment, 1)() }
                true
            } else {
                false
            }
        }

        1 -> {
            fragment.comicsAdapter.value.models = resultBean as List<Any?>
            Unit
        }

        2 -> {
            resultBean as FragmentComicsDetailBinding
            resultBean.rvChapter.linear()
            resultBean.rvChapter.adapter = fragment.chapterAdapter.value
            resultBean.rvComics.grid(3)
            resultBean.rvComics.dividerSpace(SizeUtils.dp2px(8f), DividerOrientation.GRID)
            resultBean.rvComics.adapter = fragment.comicsAdapter.value
            Unit
        }

        3 -> {
            val detail = resultBean as VideoDetail
            fragment.chapterAdapter.value.models = detail.chapter
            Unit
        }

        else -> {
            val chapterItem = resultBean as ChapterItem
            // Requests user/info with an empty parameter map, tied to the fragment's lifecycle.
            // Success reaches the item-first ChapterUnlockHandler2, so the balance check runs on
            // fresh data.
            ChapterAdapterFlow(
                a_2.t(HashMap(), "user/info"),
            ).lifecycle(
                fragment,
                { ChapterUnlockHandler2(chapterItem, fragment)(it!!) },
                errorCallback = { CacheAdapterLambda(13)(it) as Boolean },
            )
            Unit
        }
    }
}
