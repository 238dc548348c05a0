// Stand-in for com.petterp.floatingx.view.FxViewHolder (FloatingX, not served here): finds views inside the
// floating content.
package com.petterp.floatingx.view

import android.view.View
import androidx.annotation.IdRes

class FxViewHolder(val itemView: View) {
    fun <T : View> getView(@IdRes id: Int): T =
        checkNotNull(itemView.findViewById(id)) { "no view with id $id in the floating content" }
}
