/*
 * Handles the result of a chapter request for ComicsDetailFragment, in one of two ways fixed by
 * which constructor built it. After a purchase, kind 0 opens the screen that fits the chapter,
 * then has ComicsDetailActivity mark the chapter and reload. Kind 1 receives fresh user info and
 * stores it globally. It then either offers the wallet or shows one coin unlock dialog whose
 * confirm action carries the same fragment and item.
 */
package com.media.blued_app.ui.mh.comics

import com.media.blued_app.GlobalData
import com.media.blued_app.dialog.CoinUnlockDialog
import com.media.blued_app.entity.ChapterItem
import com.media.blued_app.entity.ResultBean
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.ui.mh.novel.NovelPlayActivity
import com.media.blued_app.ui.mh.novel.NovelReadActivity
import com.media.blued_app.utils.CoinUnlockSupport
import com.media.common.base.util.ToastUtil

// Kind 0 opens an unlocked chapter; kind 1 checks the balance and asks for the coin unlock.
class ChapterUnlockHandler2 : (Any) -> Unit {
    /**
     * The two constructors differ only in argument order: the fragment-first one sets 0 and the
     * item-first one sets 1.
     */
    private val kind: Int
    private val fragment: ComicsDetailFragment
    private val item: ChapterItem

    constructor(fragment: ComicsDetailFragment, item: ChapterItem) {
        this.kind = 0
        this.fragment = fragment
        this.item = item
    }

    constructor(item: ChapterItem, fragment: ComicsDetailFragment) {
        this.kind = 1
        this.item = item
        this.fragment = fragment
    }

    override fun invoke(resultBean: Any) {
        when (kind) {
            0 -> {
                resultBean as ResultBean
                ToastUtil.successToast("已解锁")
                // isLocked() picks the comic reader; otherwise isAudio chooses the player over the
                // text reader.
                if (fragment.isLocked()) {
                    ComicsReadActivity.start(
                        fragment.requireContext(),
                        item.id ?: "",
                        fragment.parentId.value,
                    )
                } else if (item.isAudio) {
                    NovelPlayActivity.start(
                        fragment.requireContext(),
                        item.id ?: "",
                        fragment.parentId.value,
                    )
                } else {
                    NovelReadActivity.start(
                        fragment.requireContext(),
                        item.id ?: "",
                        fragment.parentId.value,
                    )
                }
                // The mark and reload run only when the host is ComicsDetailActivity. A null or
                // empty id is not added, but retry() still runs.
                val detailActivity =
                    fragment.activity as? com.media.blued_app.ui.mh.comics.ComicsDetailActivity
                if (detailActivity != null) {
                    val chapterId = item.id
                    if (!chapterId.isNullOrEmpty()) {
                        detailActivity.selectedChapters.add(chapterId)
                    }
                    detailActivity.retry()
                }
            }

            else -> {
                val userInfo = resultBean as UserInfo
                GlobalData.setUserInfo(userInfo)
                // When the balance check fails, the prompt's action runs ComicsDetailSupplier2
                // kind 5, which opens WalletActivity if an activity is attached.
                if (!CoinUnlockSupport.hasEnoughBalance(userInfo.balance, item.money)) {
                    CoinUnlockSupport.showInsufficientCoins { ComicsDetailSupplier2(fragment, 5)() }
                } else if (fragment.childFragmentManager.findFragmentByTag("coin_unlock") == null) {
                    val dialog = CoinUnlockDialog.newInstance(
                        CoinUnlockSupport.normalizeAmount(item.money),
                        CoinUnlockSupport.normalizeAmount(userInfo.balance),
                    )
                    dialog.confirmAction = androidx.core.os.c_2(7, fragment, item)
                    dialog.show(fragment.childFragmentManager, "coin_unlock")
                }
            }
        }
    }
}
