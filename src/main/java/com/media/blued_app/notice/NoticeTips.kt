/*
 * Shows the announcement text in a dialog titled "公告" once its Showing slot becomes visible, or
 * calls handOff when the text is null. The confirm button setup is stored as bottomCallback and
 * applied at once if the dialog already exists. The dialog is shown under tag "official" with a
 * dismiss callback built from this NoticeTips.
 */
package com.media.blued_app.notice

import androidx.datastore.core.IndexedFunction0
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.media.blued_app.dialog.BaseDialog
import com.media.blued_app.dialog.DialogButtonSetup
import com.media.blued_app.ext.showDialogSafely
import com.media.straw.berry.notice.Showing

class NoticeTips(
    val content: String?,
    val fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : Showing(lifecycle) {
    override fun onVisible() {
        val content = this.content
        if (content == null) {
            handOff()
        } else {
            val dialog = BaseDialog()
            dialog.setTitle("公告")
            dialog.setMessage(content)
            val confirmSetup = DialogButtonSetup(dialog, 0)
            dialog.bottomCallback = confirmSetup
            // 对话框已创建时立即应用
            if (dialog.dialog != null) {
                confirmSetup.invoke()
            }
            dialog.dismissCallback = IndexedFunction0(this, 12)
            dialog.showDialogSafely(fragmentManager, "official")
        }
    }
}
