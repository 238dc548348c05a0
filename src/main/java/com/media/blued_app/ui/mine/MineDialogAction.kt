/*
 * Runs one of three deferred actions chosen by type, casting its two untyped arguments to the
 * types that action needs. Type 0 shows a download progress dialog for a SystemInfo update. Type 1
 * toasts a message and finishes the context if it is an AppCompatActivity. Any other type posts a
 * subscribe request for an UpActivity's user behind a loading dialog. If the type and the argument
 * types do not match, the call throws ClassCastException.
 */
package com.media.blued_app.ui.mine

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.amazonaws.regions.a_2
import com.media.blued_app.net.post
import com.media.blued_app.databinding.ActivityUpBinding
import com.media.blued_app.dialog.DownloadProgressDialog
import com.media.blued_app.entity.SystemInfo
import com.media.blued_app.ext.showDialogSafely
import com.media.common.base.ext.lifecycleLoadingDialog
import com.media.common.base.util.ToastUtil

class MineDialogAction(
    private val type: Int,
    private val first: Any?,
    private val second: Any?
) : Function0<Unit> {
    override fun invoke() {
        when (type) {
            0 -> {
                val info = first as SystemInfo
                // Without a download URL the action ends quietly. A missing version falls back to
                // the literal "version".
                val url = info.downloadUrl ?: return
                val version = info.version ?: "version"
                val fragment = second as MineFragment
                DownloadProgressDialog(url, version).showDialogSafely(fragment.childFragmentManager, "download")
            }
            1 -> {
                ToastUtil.successToast(first as String)
                val context = second as Context
                if (context is AppCompatActivity) context.finish()
            }
            else -> {
                val activity = first as UpActivity
                val binding = second as ActivityUpBinding
                // only non-null values are sent
                val params = HashMap<String, Any>()
                activity.userId.let { params["id"] = it }
                // The response is posted under the activity's lifecycle with a loading dialog and
                // handed to FollowActionLambda with code 0.
                a_2.t(params, "user/doSubscribe").post<Any>()
                    .lifecycleLoadingDialog(activity, FollowActionLambda(binding, activity, 0)::invoke)
            }
        }
    }
}
