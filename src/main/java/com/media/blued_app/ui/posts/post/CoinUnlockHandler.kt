package com.media.blued_app.ui.posts.post

import com.amazonaws.regions.a_2
import com.media.blued_app.GlobalData
import com.media.blued_app.dialog.CoinUnlockDialog
import com.media.blued_app.entity.PostItem
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.ui.mh.comics.ComicsActionHandler
import com.media.blued_app.utils.CoinUnlockSupport
import com.media.common.base.ext.lifecycleLoadingDialog
import com.media.common.base.util.ToastUtil

/**
 * Mode 0 handles fresh UserInfo before an unlock. Any other mode runs after an unlock succeeds and
 * reloads the post.
 */
class CoinUnlockHandler(
    private val fragment: PostCommentFragment,
    private val item: PostItem,
    private val mode: Int
) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (mode) {
            0 -> {
                val latestUserInfo = obj as UserInfo
                // The fresh user info is stored globally first, so the balance check below uses
                // the latest balance.
                GlobalData.setUserInfo(latestUserInfo)
                fragment.isFirstPage = false
                val userBalance = latestUserInfo.balance
                // A post with no price counts as costing "0".
                val requiredAmount = item.money ?: "0"
                // If the balance is too low, the insufficient-coins prompt is shown instead of the
                // unlock dialog.
                if (!CoinUnlockSupport.hasEnoughBalance(userBalance, requiredAmount)) {
                    CoinUnlockSupport.showInsufficientCoins(PostCommentFragmentCallback(0, fragment))
                } else {
                    // The `url` argument receives the normalized price and `money` receives the
                    // normalized balance.
                    CoinUnlockDialog.newInstance(
                        url = CoinUnlockSupport.normalizeAmount(requiredAmount),
                        money = CoinUnlockSupport.normalizeAmount(userBalance)
                    ).apply {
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
                // A missing id is sent as an empty string, and the same id is handed on to
                // ComicsActionHandler.
                val id = item.id.orEmpty()
                val flow = a_2.t(mapOf("id" to id), "post/detail")
                PostCommentUpdateHeadUpstream(flow).lifecycleLoadingDialog(
                    fragment,
                    ComicsActionHandler(
                        9,
                        fragment,
                        id
                    )
                )
            }
        }
        return Unit
    }
}
