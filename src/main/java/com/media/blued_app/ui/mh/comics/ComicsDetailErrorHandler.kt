/*
 * Returns a value whose meaning depends on kind: kinds 0 and 1 return a Boolean telling whether
 * the error was handled, and other kinds bind the detail and return Unit.
 */
package com.media.blued_app.ui.mh.comics

import com.media.blued_app.entity.VideoDetail
import com.media.blued_app.utils.CoinUnlockSupport
import com.media.common.base.net.ApiException
import com.media.common.base.util.ToastUtil

/**
 * Kind 0 handles a failed balance request, kind 1 a failed unlock request;
 * any other kind binds a loaded [VideoDetail].
 */
class ComicsDetailErrorHandler(
    private val activity: ComicsDetailActivity,
    private val kind: Int
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                // Clears the loaded flag, as ChapterUnlockCallback's balance step also does.
                activity.loaded = false
                ToastUtil.errorToast("金币余额获取失败")
                true
            }

            1 -> {
                // Only an ApiException shows the insufficient-coins prompt, whose action runs
                // ComicsDetailSupplier of kind 2. Other failures return false.
                if (p1 is ApiException) {
                    CoinUnlockSupport.showInsufficientCoins { ComicsDetailSupplier(activity, 2)() }
                    true
                } else {
                    false
                }
            }

            else -> {
                val detail = p1 as VideoDetail
                // Binding is delegated to ComicsDetailHandler of kind 1, using the activity's
                // binding.
                ComicsDetailHandler(detail, activity, 1).invoke(activity.binding)
                Unit
            }
        }
    }
}
