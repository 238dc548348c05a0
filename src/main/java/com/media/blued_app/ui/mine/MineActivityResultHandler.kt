/*
 * Provides two callbacks for one host activity. The activity-result path writes the returned
 * "resultData" string into a MineInfoActivity's name field. The permission path saves a
 * ShareActivity's share image once all requested permissions are granted. Each callback casts the
 * host to its own activity type, so it throws if the host is the wrong activity.
 */
package com.media.blued_app.ui.mine

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.blankj.utilcode.util.PermissionUtils
import com.media.common.base.core.BaseActivity

class MineActivityResultHandler(private val activity: BaseActivity<*>) :
    ActivityResultCallback<ActivityResult>,
    PermissionUtils.SingleCallback {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing intent or extra gives null, which empties the name text.
            val value = result.data?.getStringExtra("resultData")
            (activity as MineInfoActivity).binding.txtName.text = value
        }
    }

    override fun callback(
        isAllGranted: Boolean,
        granted: List<String>,
        deniedForever: List<String>,
        denied: List<String>
    ) {
        if (isAllGranted) {
            (activity as ShareActivity).saveShareImage()
        }
    }

}
