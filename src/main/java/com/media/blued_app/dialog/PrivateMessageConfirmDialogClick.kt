/*
 * Click handler for the confirm dialog: kind 0 only dismisses it, while any other kind runs
 * onConfirm, when set, before dismissing.
 */
package com.media.blued_app.dialog

import android.view.View

class PrivateMessageConfirmDialogClick(
    private val dialog: PrivateMessageConfirmDialog,
    private val kind: Int
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        when (kind) {
            0 -> dialog.dismiss()
            else -> {
                val cb = dialog.onConfirm
                if (cb != null) cb()
                dialog.dismiss()
            }
        }
    }
}
