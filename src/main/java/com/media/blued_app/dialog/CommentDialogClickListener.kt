package com.media.blued_app.dialog

import android.view.View

/**
 * Clicks of the comment dialog: the outside area (0) and the close button (1) both close it.
 */
class CommentDialogClickListener(private val dialog: CommentDialog, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
