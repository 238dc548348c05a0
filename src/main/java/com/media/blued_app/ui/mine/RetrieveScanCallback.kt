/*
 * Drives the QR-scan route of account retrieval. As a permission callback, it opens ScanActivity
 * through the activity's result launcher when the camera is granted, and shows an error toast
 * otherwise. As a result callback, it reads the scanned text and posts it to user/findQrcode
 * behind a loading dialog. The returned Token goes to RetrieveActionHandler with code 2.
 */
package com.media.blued_app.ui.mine

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.content.res.AppCompatResources
import com.amazonaws.regions.a_2
import com.blankj.utilcode.util.PermissionUtils
import com.media.blued_app.entity.Token
import com.media.blued_app.net.post
import com.media.common.base.ext.lifecycleLoadingDialog
import es.dmoral.toasty.Toasty
import net.media.app.R

class RetrieveScanCallback(private val activity: RetrieveActivity) :
    ActivityResultCallback<ActivityResult>,
    PermissionUtils.SingleCallback {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing intent or extra becomes an empty code, and that code is still posted.
            val resultStr = result.data?.getStringExtra("SCAN_RESULT") ?: ""
            val token = "user/findQrcode"
            val params = a_2.t(hashMapOf<String, Any>("code" to resultStr), token)
            val mode = params.post<Token>()
            mode.lifecycleLoadingDialog(
                activity,
                RetrieveActionHandler(activity, 2)
            )
        }
    }

    override fun callback(
        isAllGranted: Boolean,
        granted: List<String>,
        deniedForever: List<String>,
        denied: List<String>
    ) {
        if (isAllGranted) {
            // The launcher's result comes back to this activity's registered callback, not to this
            // method.
            activity.resultLauncher.launch(Intent(activity, ScanActivity::class.java))
        } else {
            // A short error toast with the clear icon on the error colour, with the icon and
            // tinting turned on.
            Toasty.custom(
                activity,
                activity.getString(R.string.no_camera_permission),
                AppCompatResources.getDrawable(activity, R.drawable.ic_clear_white_24dp),
                activity.getColor(R.color.errorColor),
                activity.getColor(R.color.defaultTextColor),
                Toast.LENGTH_SHORT, true, true
            ).show()
        }
    }

}
