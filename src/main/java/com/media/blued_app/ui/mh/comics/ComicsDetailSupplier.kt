/*
 * Supplies values and actions for ComicsDetailActivity chosen by selector. It reads the content id
 * and search type from the intent, opens the wallet for selectors 1 and 2, picks the tab title
 * array for comics or novels, and builds the detail and comment fragments.
 */
package com.media.blued_app.ui.mh.comics

import android.os.Build
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.media.blued_app.bean.SearchType
import com.media.blued_app.ui.mine.WalletActivity
import com.media.blued_app.ui.play.VideoCommentFragment
import com.media.common.base.core.BaseFragment

// Supplies values for ComicsDetailActivity; the selector picks which one.
class ComicsDetailSupplier(val activity: ComicsDetailActivity, val selector: Int) : Function0<Any?> {
	override fun invoke(): Any? = when (selector) {
		0 -> {
			// A missing id becomes an empty string rather than null.
			activity.intent.getStringExtra("id").orEmpty()
		}

		1 -> {
			WalletActivity.start(activity)
			Unit
		}

		2 -> {
			WalletActivity.start(activity)
			Unit
		}

		3 -> {
			val intent = activity.intent
			val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
				androidx.activity.e.k(intent) as Parcelable?
			} else {
				val parcelableExtra: Parcelable? = intent.getParcelableExtra("type")
				// A type extra that is not a SearchType is discarded.
				if (parcelableExtra !is SearchType) null else parcelableExtra
			}
			val type = parcelable as SearchType?
			type ?: SearchType.Comics
		}

		4 -> {
			activity.resources.getStringArray(
				if (activity.searchType == SearchType.Comics) {
					net.bqmwdlcu.kkmhukqm.R.array.comics_tab
				} else {
					net.bqmwdlcu.kkmhukqm.R.array.novel_tab
				}
			)
		}

		else -> {
			// Keep this order: ComicsDetailHandler casts the first entry to ComicsDetailFragment.
			arrayListOf<BaseFragment<*>>(
				ComicsDetailFragment().apply {
					arguments = bundleOf(
						Pair("is_comics", this@ComicsDetailSupplier.activity.searchType == SearchType.Comics),
						Pair("parent", this@ComicsDetailSupplier.activity.contentId)
					)
				},
				VideoCommentFragment.newInstance(activity.contentId, activity.searchType.position.orEmpty())
			)
		}
	}
}
