/*
 * Turns a view click into a call to the shared MessageSearchLauncher. Every type value invokes it
 * the same way, and the clicked view is ignored.
 */
package com.media.blued_app.ui.chat

import android.view.View

class SearchClickHandler(
    private val action:MessageSearchLauncher,
    private val  type:Int
):Function1<View, Unit> {
    override fun invoke(p1: View) {
        when(type){
            0->{
              action.invoke()
            }
            else->{
                action.invoke()
            }
        }
    }
}
