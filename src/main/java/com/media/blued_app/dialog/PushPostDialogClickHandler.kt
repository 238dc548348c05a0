/*
 * Turns a numeric button code into an action for PushPostDialog. As a View-to-Unit function, an
 * instance can be handed directly to a click setter.
 */
package com.media.blued_app.dialog

import android.content.Intent
import android.view.View
import com.media.blued_app.ui.posts.push.PushActivity

class PushPostDialogClickHandler(val dialog:PushPostDialog, val type:Int) : Function1<View, Unit> {

    override fun invoke(view: View) {
        // Codes 1 and 2 open PushActivity with the "type" extra set to "image" or "video" and then
        // dismiss. Code 0 and any other value just dismiss.
        when (type) {
            0 -> {
                dialog.dismiss()
            }
            1 -> {
                val context = dialog.context
                val intent = Intent(context, PushActivity::class.java)
                intent.putExtra("type", "image")
                context.startActivity(intent)
                dialog.dismiss()
            }
            2 -> {
                val context = dialog.context
                val intent = Intent(context, PushActivity::class.java)
                intent.putExtra("type", "video")
                context.startActivity(intent)
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
