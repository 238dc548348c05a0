/*
 * Click handler for the anthology fragment: action 0 and every other code cast the receiver to a
 * View and dismiss the fragment.
 */
package com.media.blued_app.dialog

import android.view.View

class AnthologyClickAction(val fragment: AnthologyFragment, val action: Int) : Function1<Any?, Unit> {
    override fun invoke(receiver: Any?) {
        receiver as View
        when (action) {
            0 -> {
                fragment.dismiss()
            }
            else -> {
                fragment.dismiss()
            }
        }
    }
}
