/*
 * Binds the ad and buttons of the comics detail body and runs the actions behind them. The kind is
 * fixed at construction, and the two-argument constructor gives kind 0. Kind 0 shows or hides the
 * ad block and registers debounced clicks. Each click is a new instance of this class over the
 * same fragment and detail, with kinds 1 to 3, which open the ad, launch ChapterActivity or reload
 * related titles.
 */
package com.media.blued_app.ui.mh.comics

import android.content.Intent
import android.view.View
import com.media.blued_app.AdRouter
import com.media.blued_app.databinding.FragmentComicsDetailBinding
import com.media.blued_app.entity.VideoDetail
import com.media.blued_app.ext.loadImage
import com.media.blued_app.ext.parseMap
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.common.base.ext.lifecycleLoadingDialog
import com.amazonaws.regions.a_2

// Binds the detail body and handles its clicks, chosen by kind.
class ComicsDetailViewHandler : (Any) -> Unit {
    private val kind: Int
    private val fragment: ComicsDetailFragment
    private val detail: VideoDetail

    constructor(fragment: ComicsDetailFragment, detail: VideoDetail, kind: Int) {
        this.kind = kind
        this.fragment = fragment
        this.detail = detail
    }

    constructor(detail: VideoDetail, fragment: ComicsDetailFragment) {
        this.kind = 0
        this.detail = detail
        this.fragment = fragment
    }

    override fun invoke(binding: Any) = when (kind) {
        0 -> {
            binding as FragmentComicsDetailBinding
            binding.rlAd.visibility = if (detail.ad != null) View.VISIBLE else View.GONE
            binding.ivAd.loadImage(detail.ad?.content)
            binding.ivAd.setDefaultDebounceClick(ComicsDetailViewHandler(fragment, detail, 1))
            binding.btnChapter.setDefaultDebounceClick(ComicsDetailViewHandler(fragment, detail, 2))
            binding.btnRefresh.setDefaultDebounceClick(ComicsDetailViewHandler(fragment, detail, 3))
            Unit
        }

        1 -> {
            AdRouter.openAd(fragment.requireContext(), detail.ad)
            Unit
        }

        2 -> {
            val context = fragment.requireContext()
            val intent = Intent(context, ChapterActivity::class.java)
            intent.putExtra("id", detail.id ?: "")
            intent.putExtra("title", detail.name ?: "")
            // The same isLocked() flag that picks the search path below is sent as is_comics, so
            // ChapterActivity knows which kind of title it lists.
            intent.putExtra("is_comics", fragment.isLocked())
            context.startActivity(intent)
            Unit
        }

        else -> {
            // relatedFilter is parsed into the request map. A loading dialog covers the screen
            // until the list arrives, and ComicsDetailCallback kind 1 then replaces the comics
            // adapter's models.
            val apiPath = if (fragment.isLocked()) "comics/search" else "novel/search"
            SetDataFlow(
                a_2.t(detail.relatedFilter.parseMap(), apiPath),
            ).lifecycleLoadingDialog(
                fragment,
                { ComicsDetailCallback(fragment, 1)(it!!) },
            )
            Unit
        }
    }
}
