/*
 * Routes several ChapterActivity callbacks through one Function1, choosing the behaviour by the
 * selector fixed at construction. Selector 0 turns an ApiException into the insufficient-coins
 * prompt. Selector 1 fetches user info before unlocking a tapped chapter. Selector 2 marks locally
 * unlocked chapters viewable and hands them to the adapter, and any other selector flips the list
 * direction.
 */
package com.media.blued_app.ui.mh.comics

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.media.blued_app.adapter.ChapterAdapter
import com.media.blued_app.entity.ChapterItem
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.entity.VideoDetail
import com.media.blued_app.ui.cache.CacheAdapterLambda
import com.media.blued_app.utils.CoinUnlockSupport
import com.media.common.base.ext.lifecycle
import com.media.common.base.net.ApiException

// Handles ChapterActivity events; the selector picks which one.
class ChapterEventHandler(
	val activity: ChapterActivity,
	val selector: Int
) : Function1<Any?, Any?> {
	override fun invoke(payload: Any?): Any? = when (selector) {
		0 -> {
			val error = payload as Throwable
			if (error is ApiException) {
				// Returning true marks the error as handled; any other throwable returns false and
				// is left to the caller's default handling.
				CoinUnlockSupport.showInsufficientCoins { ChapterSupplier(activity, 2)() }
				true
			} else {
				false
			}
		}

		1 -> {
			val item = payload as ChapterItem
			ChapterAdapterFlow(com.amazonaws.regions.a_2.t(HashMap(), "user/info")).lifecycle(
				activity,
				ChapterUnlockHandler(item, activity, 1),
				errorCallback = { CacheAdapterLambda(11)(it) as Boolean }
			)
			Unit
		}

		2 -> {
			val detail = payload as VideoDetail
			val ids = detail.chapter
			if (ids != null) {
				for (findid in ids) {
					// Chapters unlocked during this session stay viewable whatever canView the
					// detail arrived with; canView is only ever raised here, never cleared.
					val int = activity.selectedChapters.contains(findid.id)
					if (int) {
						findid.canView = true
					}
				}
			}
			val value = activity.adapter.value
			val chapteradapter = value as ChapterAdapter
			chapteradapter.models = detail.chapter
			Unit
		}

		else -> {
			val value = activity.layoutManager.value
			val linearlayoutmanager = value as LinearLayoutManager
			// Each call inverts the current order, so two calls restore the original direction.
			linearlayoutmanager.reverseLayout = !linearlayoutmanager.reverseLayout
			Unit
		}
	}
}
