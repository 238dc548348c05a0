/*
 * Acts as a callback with two roles, chosen by which constructor built it. In the first role it
 * takes a fetched UserInfo, stores it globally and clears the activity's loaded flag. It then
 * shows either the insufficient-coins prompt or a single coin-unlock dialog. In the second role it
 * takes the unlock result, records the chapter as selected, opens the reader and calls retry on
 * the activity.
 */
package com.media.blued_app.ui.mh.comics

import com.media.blued_app.GlobalData
import com.media.blued_app.dialog.CoinUnlockDialog
import com.media.blued_app.entity.ChapterItem
import com.media.blued_app.entity.ResultBean
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.utils.CoinUnlockSupport
import com.media.common.base.util.ToastUtil

/**
 * Kind 0 receives the refreshed user info and offers the coin unlock for [chapter];
 * kind 1 handles a successful unlock.
 */
class ChapterUnlockCallback : Function1<Any?, Unit> {
    private val context: ComicsDetailActivity
    private val kind: Int
    private val chapter: ChapterItem
    /**
     * Putting the activity first selects kind 0, the balance step.
     */
    constructor(activity: ComicsDetailActivity, chapter: ChapterItem) {
        this.kind = 0
        this.context = activity
        this.chapter = chapter
    }
    /**
     * Putting the chapter first selects kind 1, the post-unlock step, so swapping the arguments at
     * a call site changes the behavior.
     */
    constructor(chapter: ChapterItem, activity: ComicsDetailActivity) {
        this.kind = 1
        this.chapter = chapter
        this.context = activity
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val info = p1 as UserInfo
                GlobalData.setUserInfo(info)
                context.loaded = false
                // When the balance is short, the prompt's action runs a ComicsDetailSupplier of
                // kind 1 on the activity.
                if (!CoinUnlockSupport.hasEnoughBalance(info.balance, chapter.money)) {
                    CoinUnlockSupport.showInsufficientCoins { ComicsDetailSupplier(context, 1)() }
                } else if (context.supportFragmentManager.findFragmentByTag("coin_unlock") == null) {
                    val dialog = CoinUnlockDialog.newInstance(
                        CoinUnlockSupport.normalizeAmount(chapter.money),
                        CoinUnlockSupport.normalizeAmount(info.balance)
                    )
                    dialog.confirmAction = androidx.core.os.c_2(6, context, chapter)
                    dialog.show(context.supportFragmentManager, "coin_unlock")
                }
            }

            else -> {
                p1 as ResultBean
                ToastUtil.successToast("已解锁")

                // A null id skips the selected-chapter record, but the reader still opens with an
                // empty id.
                val id = chapter.id
                if (id != null) {
                    context.selectedChapters.add(id)
                }

                context.openReader(chapter.id ?: "")
                context.retry()
            }
        }
    }
}
