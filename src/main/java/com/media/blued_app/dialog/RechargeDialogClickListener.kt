package com.media.blued_app.dialog

import android.view.View
import com.media.blued_app.ui.play.VideoDetailCallback

/**
 * Click of a dialog's text button (kind 2, from BaseDialog.bindClickableText): hands the clicked
 * view to the button's callback, when it has one, and closes the dialog.
 */
class RechargeDialogClickListener(
    private val kind: Int,
    private val callback: VideoDetailCallback?,
    private val dialog: BaseDialog,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            2 -> {
                callback?.invoke(view)
                dialog.dismissNow()
            }
            else -> throw IllegalArgumentException("no click kind $kind")
        }
    }
}
