/*
 * Handles the account-retrieval flow by type code and chains new instances of itself as callbacks.
 * Code 1 opens a dialog whose clicks return as code 3. The scan button there asks for camera
 * permission, and any other view opens the single-image picker, whose string result arrives as
 * code 0. Code 0 parses the photo on the IO dispatcher and passes the Token to code 4, which
 * completes the account switch in the same way as code 2.
 */
package com.media.blued_app.ui.mine

import android.Manifest
import android.view.View
import com.blankj.utilcode.util.PermissionUtils
import com.media.blued_app.dialog.RetrieveAccountDialog
import com.media.blued_app.entity.Token
import com.media.blued_app.ext.showDialogSafely
import com.media.blued_app.ext.singleImagePick
import com.media.blued_app.im.ImInitializer
import com.media.common.base.ext.lifecycleLoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import net.media.app.R

class RetrieveActionHandler(
    private val activity: RetrieveActivity,
    private val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        when (type) {
            0 -> (data as String).run {
                activity.parsePhoto(this).flowOn(Dispatchers.IO)
                    .lifecycleLoadingDialog(activity, RetrieveActionHandler(activity, 4))
            }
            1 -> RetrieveAccountDialog(RetrieveActionHandler(activity, 3))
                .showDialogSafely(activity.supportFragmentManager, "RetrieveAccountDialog")
            2 -> ImInitializer.completeAccountSwitchAfterAuth(
                data as Token,
                activity,
                ActivityActionTask(activity, 1)::invoke
            )
            3 -> {
                // Every view other than txt_scan leads to the image picker.
                when ((data as View)?.id) {
                    R.id.txt_scan -> PermissionUtils.permission(Manifest.permission.CAMERA)
                        .callback(RetrieveScanCallback(activity))
                        .request()
                    else -> activity.singleImagePick(RetrieveActionHandler(activity, 0))
                }
            }
            else -> ImInitializer.completeAccountSwitchAfterAuth(
                data as Token,
                activity,
                ActivityActionTask(activity, 1)::invoke
            )
        }
    }

}
