/*
 * Click handler for ShortDramaCoinDialog: codes 0 and 1 only dismiss, while any other code first
 * calls the nullable onConfirm, then dismisses.
 */
package com.media.blued_app.dialog

import android.view.View

class ShortDramaCoinClickAction(val dialog: ShortDramaCoinDialog, val action: Int) : Function1<Any?, Unit> {
    override fun invoke(receiver: Any?) {
        receiver as View
        when (action) {
            0 -> {
                dialog.dismiss()
            }
            1 -> {
                dialog.dismiss()
            }
            else -> {
                dialog.onConfirm?.invoke()
                dialog.dismiss()
            }
        }
    }
}
