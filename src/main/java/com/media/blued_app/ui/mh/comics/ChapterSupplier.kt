/*
 * Produces values and actions for ChapterActivity by selector: the comic flag, id and title extras
 * from the intent, a wallet jump for selectors 1 and 2, and otherwise a new ChapterAdapter.
 */
package com.media.blued_app.ui.mh.comics

import com.media.blued_app.adapter.ChapterAdapter
import com.media.blued_app.ui.mine.WalletActivity

// Supplies values for ChapterActivity; the selector picks which one.
class ChapterSupplier(val activity: ChapterActivity, val selector: Int) : Function0<Any?> {
	override fun invoke(): Any? = when (selector) {
		0 -> {
			activity.intent.getBooleanExtra("is_comics", true)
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
			// Throws if the launching intent has no id extra.
			activity.intent.getStringExtra("id")!!
		}

		4 -> {
			activity.intent.getStringExtra("title")
		}

		else -> {
			// chapterId and isComics must already hold values; chapter taps go to
			// ChapterEventHandler selector 1.
			ChapterAdapter(
				activity.chapterId.value!!,
				activity.supportFragmentManager,
				activity.isComics.value!!,
				ChapterEventHandler(activity, 1)
			)
		}
	}
}
