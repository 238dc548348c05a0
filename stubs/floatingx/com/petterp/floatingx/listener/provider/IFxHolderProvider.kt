// Stand-in for com.petterp.floatingx.listener.provider.IFxHolderProvider (FloatingX, not served here): fills
// the floating view's content through its holder.
package com.petterp.floatingx.listener.provider

import com.petterp.floatingx.view.FxViewHolder

fun interface IFxHolderProvider {
    fun apply(holder: FxViewHolder)
}
