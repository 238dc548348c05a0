/*
 * Maps a numeric button code to an action on an AIDialog. Because it is a View-to-Unit function,
 * an instance can be passed straight in as a click callback.
 */
package com.media.blued_app.dialog

import android.content.Intent
import android.view.View
import com.media.blued_app.ui.posts.push.AIClothingActivity
import com.media.blued_app.ui.posts.push.AIFaceActivity

class AIDialogClickHandler(val dialog: AIDialog, val type:Int) : Function1<View, Unit> {

    override fun invoke(view: View) {
        // Each branch launches its screen first and then dismisses, so dialog.context is read
        // while the dialog is still showing. Type 0 and any unlisted code only dismiss.
        when (type) {
            0 -> {
                dialog.dismiss()
            }
            1 -> {
                AIClothingActivity.start(dialog.context, false)
                dialog.dismiss()
            }
            2 -> {
                dialog.context.startActivity(Intent(dialog.context, AIFaceActivity::class.java))
                dialog.dismiss()
            }

            3 -> {
                AIClothingActivity.start(dialog.context, true)
                dialog.dismiss()
            }

            else -> {
                dialog.dismiss()
            }
        }
    }
}
