/*
 * Runs one click or link action picked by the mode fixed at construction. Each branch first casts
 * the held fragment to the dialog type that its mode expects. A fragment of the wrong type for its
 * mode fails that cast with ClassCastException.
 */
package com.media.blued_app.dialog

import android.os.Build
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.PermissionUtils
import com.media.blued_app.AdRouter
import io.github.armcha.autolink.AutoLinkItem

// Actions of several dialogs: 0 opens a clicked link, 1 saves the certificate,
// 2 closes a CoinUnlockDialog, any other value closes a GreetHardLimitDialog.
internal class DialogActionLambda(
    private val fragment: DialogFragment,
    private val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // p1 must be an AutoLinkItem. Its originalText goes to AdRouter.openUrl as the
                // URL, together with the host activity. requireActivity throws if the fragment is
                // not attached.
                val item = p1 as AutoLinkItem
                val dialog = fragment as BaseDialog
                AdRouter.openUrl(dialog.requireActivity(), item.originalText)
                return Unit
            }
            1 -> {
                val dialog = fragment as CertificateDialog
                // On API 29 and later the certificate is saved straight away, without asking for
                // any permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    dialog.saveCertificate()
                } else {
                    // Older versions need the storage permission before saving
                    PermissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE")
                        .callback(CertificatePermissionCallback(dialog))
                        .request()
                }
                return Unit
            }
            2 -> {
                val dialog = fragment as CoinUnlockDialog
                dialog.dismiss()
                return Unit
            }
            else -> {
                val dialog = fragment as GreetHardLimitDialog
                dialog.dismiss()
                return Unit
            }
        }
    }
}
