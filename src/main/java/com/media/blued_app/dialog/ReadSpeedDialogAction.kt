/*
 * Click handler for ReadSpeedDialog: code 0 only dismisses; code 1 reports true and any other code
 * false to onSpeedChanged with intervalSeconds, then dismisses.
 */
package com.media.blued_app.dialog

import android.view.View

class ReadSpeedDialogAction(val dialog: ReadSpeedDialog, val action: Int) : Function1<Any?, Unit> {
    override fun invoke(receiver: Any?) {
        receiver as View
        when (action) {
            0 -> {
                dialog.dismiss()
            }

            1 -> {
                dialog.onSpeedChanged.invoke(true, dialog.intervalSeconds)
                dialog.dismiss()
            }

            else -> {
                dialog.onSpeedChanged.invoke(false, dialog.intervalSeconds)
                dialog.dismiss()
            }
        }
    }
}
