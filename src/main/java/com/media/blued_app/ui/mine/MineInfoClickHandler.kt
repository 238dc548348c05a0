/*
 * Dispatches the account-info screen's actions by type code. Several branches pass a new instance
 * of this class with another code as their callback, forming chains. Clearing the cache (0) runs
 * on the IO dispatcher behind a loading dialog, and code 8 then shows the new size and toasts
 * success. Refreshing avatars (1) sends the list to the else branch, whose picker returns the
 * chosen item as code 2. Code 2 posts it through updateInfo on the view model. Each branch casts
 * data to the type it expects, so the code and the payload must match.
 */
package com.media.blued_app.ui.mine

import android.content.Intent
import android.view.View
import com.amazonaws.regions.a_2
import com.media.blued_app.net.post
import com.media.blued_app.dialog.AvatarDialogFragment
import com.media.blued_app.entity.AvatarItem
import com.media.blued_app.ext.loadImage
import com.media.blued_app.ext.showDialogSafely
import com.media.common.base.ext.lifecycle
import com.media.common.base.ext.lifecycleLoadingDialog
import com.media.common.base.ext.lifecycleLoadingDialogViewModel
import com.media.common.base.util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import net.media.app.R

class MineInfoClickHandler(
    private val activity: MineInfoActivity,
    private val type: Int
) : Function1<Any?, Unit> {

    override fun invoke(data: Any?) {
        when (type) {
            0 -> activity.clearCache().flowOn(Dispatchers.IO)
                .lifecycleLoadingDialog(activity, MineInfoClickHandler(activity, 8))
            1 -> {
                val model = activity.accountViewModel
                model.refreshAvatarRemote().flowOn(Dispatchers.IO)
                    .lifecycle(activity, MineInfoClickHandler(activity, 9))
            }
            2 -> {
                val item = data as AvatarItem
                val model = activity.accountViewModel
                // only non-null values are sent
                val params = HashMap<String, Any>()
                params["field"] = "img"
                // A null avatar value is left out, so the request then carries only field=img.
                item.value?.let { params["value"] = it }
                a_2.t(params, "user/updateInfo").post<Any>()
                    .lifecycleLoadingDialogViewModel(model, MineActionCallback(3, item, model))
            }
            3 -> {
                activity.startActivity(Intent(activity, RetrieveActivity::class.java))
            }
            4 -> {
                val view = data as View
                // Started through the activity's result launcher rather than startActivity, so the
                // nickname screen can return a result.
                activity.launcher.launch(
                    Intent(
                        view.context,
                        NickNameActivity::class.java
                    )
                )
            }
            5 -> SignInActivity.start(activity, true)
            // the result needs no handling
            6 -> Unit
            // data may be null here, and it is passed to loadImage as is.
            7 -> activity.binding.imgAvatar.loadImage(data as String?)
            8 -> {
                activity.binding.txtSize.text = data as String
                ToastUtil.successToast(activity.getString(R.string.clear_success))
            }
            else -> {
                // Unchecked cast: code 9, and any code above it, must be given a list of
                // AvatarItem.
                val avatars = data as List<AvatarItem>
                AvatarDialogFragment(avatars, MineInfoClickHandler(activity, 2))
                    .showDialogSafely(activity.supportFragmentManager, "avatar")
            }
        }
    }

}
