/*
 * Runs the social card purchase screen through one class whose kind selects the step. Kind 1 wires
 * the back and open buttons and the privileges list, and kind 0 takes the loaded card list and
 * shows the first card. Kind 3 sends a buy request for non-VIP users, kind 4 then fetches the user
 * info, and the last kind saves that info, shows a toast and closes with RESULT_OK. The steps
 * share activity.selectedCard, which kind 0 sets and kind 3 reads, so tapping open before a card
 * loads shows a pay error.
 */
package com.media.blued_app.ui.chat

import android.app.Activity
import androidx.datastore.core.BindingHandler
import androidx.datastore.core.DispatchLambda
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.media.blued_app.databinding.ActivityImSocialCardBinding
import com.media.blued_app.entity.ImVipCardItem
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.ext.setDefaultDebounceClick
import com.media.blued_app.net.post
import com.media.blued_app.util.UserStateSync
import com.media.common.base.ext.lifecycleLoadingDialog
import com.media.common.base.util.ToastUtil
import net.bqmwdlcu.kkmhukqm.R

class ImSocialCardLambda(
    private val activity: ImSocialCardActivity,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val value = p1 as List<ImVipCardItem>
                // Only the first card is used; an empty list shows a load failure toast and leaves
                // selectedCard as it was.
                val card = value.firstOrNull()
                if (card == null) {
                    ToastUtil.showRes(R.string.im_social_card_load_fail)
                    return
                }
                activity.selectedCard = card
                // A missing price or days becomes 0 before it reaches the price format.
                CardBindingLambda(
                    card,
                    activity,
                    card.price ?: 0,
                    card.days ?: 0,
                    0
                ).invoke(activity.binding)
            }

            1 -> {
                val binding = p1 as ActivityImSocialCardBinding
                binding.titleLeftIcon.setDefaultDebounceClick(ImSocialCardLambda(activity, 2))
                binding.btnOpen.setDefaultDebounceClick(ImSocialCardLambda(activity, 3))
                DispatchLambda(22, activity, null).invoke(activity.binding)
                val rvPrivileges = binding.rvPrivileges
                rvPrivileges.linear()
                rvPrivileges.setup(BindingHandler(16))
            }

            2 -> {
                activity.finish()
            }

            3 -> {
                // A user who is already VIP gets no request and no feedback from this click.
                if (!ImSocialCardActivity.isVipUser()) {
                    val id = activity.selectedCard?.id
                    if (id == null) {
                        ToastUtil.showRes(R.string.pay_error)
                        return
                    }
                    // 只放入非空的参数
                    val params = HashMap<String, Any>()
                    // The loop keeps only non-null values, and id was checked just above, so the
                    // map always holds id.
                    for ((key, paramValue) in arrayOf<Pair<String, Any?>>("id" to id)) {
                        if (paramValue != null) {
                            params[key] = paramValue
                        }
                    }
                    // The buy request runs under a loading dialog, and its reply goes to kind 4,
                    // so user/info is fetched only after the buy call returns.
                    com.amazonaws.regions.a_2.t(params, "im/buyVip").post<Any>()
                        .lifecycleLoadingDialog(activity,
                            ImSocialCardLambda(activity, 4))
                }
            }

            4 -> {
                com.amazonaws.regions.a_2.t(HashMap<String, Any>(), "user/info").post<UserInfo>()
                    .lifecycleLoadingDialog(activity, ImSocialCardLambda(activity, 5))
            }

            else -> {
                // The fetched user is saved before the result is set, so the caller receives
                // RESULT_OK only after the stored user state has been replaced.
                val userInfo = p1 as UserInfo
                UserStateSync.saveUserInfo(userInfo)
                ToastUtil.showRes(R.string.im_social_card_open_success)
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }

    }
}
