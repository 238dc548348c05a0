/*
 * Completes the coin unlock of one chapter item. Any selector other than 0 receives the freshly
 * fetched UserInfo and stores it globally. It then either shows the insufficient-coins prompt,
 * which leads to the wallet, or opens a single coin unlock dialog. Selector 0 runs after a
 * successful unlock: it records the chapter, reloads the chapter list and opens the matching
 * reader.
 */
package com.media.blued_app.ui.mh.comics

import com.media.blued_app.GlobalData
import com.media.blued_app.dialog.CoinUnlockDialog
import com.media.blued_app.entity.ChapterItem
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.ui.mh.novel.NovelPlayActivity
import com.media.blued_app.ui.mh.novel.NovelReadActivity
import com.media.blued_app.utils.CoinUnlockSupport
import com.media.common.base.util.ToastUtil

// Handles the result of unlocking a chapter (selector 0) or of loading the user info before unlocking (other).
class ChapterUnlockHandler(
	val item: ChapterItem,
	val activity: ChapterActivity,
	val selector: Int
) : Function1<Any?, Unit> {
	override fun invoke(payload: Any?) {
		when (selector) {
			0 -> {
				ToastUtil.successToast("已解锁")
				// Recording the id lets later list loads mark this chapter viewable; a null id is
				// simply not recorded.
				item.id?.let(activity.selectedChapters::add)
				activity.loadChapter()
				if (activity.isComics.value!!) {
					ComicsReadActivity.start(activity, item.id.orEmpty(), activity.chapterId.value!!)
				} else {
					// Non-comic chapters open the audio player when isAudio is set, otherwise the
					// text reader.
					if (item.isAudio) {
						NovelPlayActivity.start(activity, item.id.orEmpty(), activity.chapterId.value!!)
					} else {
						NovelReadActivity.start(activity, item.id.orEmpty(), activity.chapterId.value!!)
					}
				}
			}

			else -> {
				val info = payload as UserInfo
				GlobalData.setUserInfo(info)
				val targetBalance = item.money
				if (!CoinUnlockSupport.hasEnoughBalance(info.balance, targetBalance)) {
					CoinUnlockSupport.showInsufficientCoins { ChapterSupplier(activity, 1)() }
				} else if (activity.supportFragmentManager.findFragmentByTag("coin_unlock") == null) {
					val normalizeAmount =
						CoinUnlockDialog.newInstance(CoinUnlockSupport.normalizeAmount(targetBalance), CoinUnlockSupport.normalizeAmount(info.balance))
					normalizeAmount.confirmAction =
						androidx.core.os.c_2(4, activity, item)
					val supportfragmentmanager = activity.supportFragmentManager
					normalizeAmount.show(supportfragmentmanager, "coin_unlock")
				}
			}
		}
	}
}
