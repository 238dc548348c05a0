/*
 * Acts as a result callback for a coin-priced post in PostCommentFragment, and its behavior
 * depends on mode. In mode 0 it receives fresh UserInfo and stores it in GlobalData. If the
 * balance is below the post's price, it sends the user toward WalletActivity; otherwise it opens a
 * confirmation dialog. Any other mode clears the fragment's loaded flag, shows a toast, and
 * converts each body from a_2.t for "post/detail" back into a PostItem that is handed to a
 * ComicsActionHandler.
 */
package com.media.blued_app.ui.posts.post

import com.amazonaws.regions.a_2
import com.media.blued_app.GlobalData
import com.media.blued_app.dialog.CoinUnlockDialog
import com.media.blued_app.entity.PostItem
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.ui.mine.WalletActivity
import com.media.blued_app.ui.mh.comics.ComicsActionHandler
import com.media.blued_app.utils.CoinUnlockSupport
import com.media.common.base.ext.lifecycleLoadingDialog
import com.media.common.base.util.ToastUtil
import com.media.blued_app.net.converter.AesResponseBodyConverter
import com.media.common.base.Configs
import kotlinx.coroutines.flow.map

class CoinUnlockHandler(
    private val fragment: PostCommentFragment,
    private val item: PostItem,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (mode) {
            0 -> {
                // The unchecked cast throws ClassCastException if mode 0 receives anything other
                // than a UserInfo.
                val latestUserInfo = obj as UserInfo
                GlobalData.setUserInfo(latestUserInfo)
                // Cleared ahead of both branches, so isRequesting is false whether the wallet
                // prompt or the dialog follows.
                fragment.isRequesting = false
                val userBalance = latestUserInfo.balance
                // A post with no money value is priced as the string "0", so the balance check and
                // the dialog always get a non-null amount.
                val requiredAmount = item.money ?: "0"
                if (!CoinUnlockSupport.hasEnoughBalance(userBalance, requiredAmount)) {
                    // When the balance is too low, no unlock dialog is shown, and the prompt's
                    // action opens WalletActivity from the fragment's host activity.
                    CoinUnlockSupport.showInsufficientCoins { WalletActivity.start(fragment.requireActivity()) }
                } else {
                    // The dialog shows the normalized price and the normalized balance.
                    CoinUnlockDialog.newInstance(
                        price = CoinUnlockSupport.normalizeAmount(requiredAmount),
                        balance = CoinUnlockSupport.normalizeAmount(userBalance)
                    ).apply {
                        // confirmAction is set inside apply before show, so it is already in place
                        // when the dialog appears under the tag "coin_unlock" in the child
                        // fragment manager.
                        confirmAction = androidx.core.os.c_2(
                            8,
                            fragment,
                            item
                        )
                    }.show(
                        fragment.childFragmentManager,
                        "coin_unlock"
                    )
                }
            }

            else -> {
                fragment.isLoaded = false
                ToastUtil.toast("\u5df2\u89e3\u9501")
                // A null post id becomes an empty string, which is both sent as the "id" parameter
                // and handed to ComicsActionHandler.
                val id = item.id.orEmpty()
                val flow = a_2.t(mapOf("id" to id), "post/detail")
                // The mapped flow goes to lifecycleLoadingDialog with the fragment, and its
                // callback passes each converted PostItem to a new ComicsActionHandler with mode 9
                // and the same id.
                flow.map { body ->
                    // Each body is decrypted and parsed into the reloaded post.
                    AesResponseBodyConverter<Any>(
                        a_2.g(PostItem::class.java, Configs.getGson()), PostItem::class.java
                    ).convert(body) as PostItem
                }.lifecycleLoadingDialog(fragment, { ComicsActionHandler(9, fragment, id).invoke(it) })
            }
        }
    }
}
