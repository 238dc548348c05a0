/*
 * Handles the share screen's actions by type code. Code 0 turns the bean's share link into a QR
 * bitmap and hands it, with the binding, to MineDialogCallback. Codes 1 to 3 run UiActionLambda
 * steps on the binding, and code 4 opens the share records. Any other code saves the share image.
 */
package com.media.blued_app.ui.mine

import android.Manifest
import android.content.Intent
import android.os.Build
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SizeUtils
import com.king.zxing.util.CodeUtils
import com.media.blued_app.entity.ShareInfoBean

class ShareClickHandler(
    private val activity: ShareActivity,
    private val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        when (type) {
            0 -> (data as ShareInfoBean).run {
                // A null shareLink becomes an empty string, and the side is 300dp converted to
                // pixels.
                val bitmap = CodeUtils.createQRCode(
                    this.shareLink.orEmpty(), SizeUtils.dp2px(300f)
                )
                MineDialogCallback(bitmap, activity, this,1)(activity.binding)
            }
            1 -> UiActionLambda(2, 0, activity)(activity.binding)
            2 -> UiActionLambda(3, 0, activity)(activity.binding)
            3 -> UiActionLambda(4, 0, activity)(activity.binding)
            4 -> activity.startActivity(Intent(activity, ShareRecordActivity::class.java))
            else -> {
                // API 29 and newer save without WRITE_EXTERNAL_STORAGE. Older versions request it
                // first and save in MineActivityResultHandler once it is granted.
                if (Build.VERSION.SDK_INT >= 29) {
                    activity.saveShareImage()
                } else {
                    PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .callback(MineActivityResultHandler(activity))
                        .request()
                }
            }
        }
    }
}
