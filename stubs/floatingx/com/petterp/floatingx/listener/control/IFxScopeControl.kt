// Stand-in for com.petterp.floatingx.listener.control.IFxScopeControl (FloatingX, not served here): shows,
// hides and fills one floating view.
package com.petterp.floatingx.listener.control

import android.view.View
import com.petterp.floatingx.listener.provider.IFxHolderProvider

interface IFxScopeControl {
    fun show()

    fun hide()

    fun isShow(): Boolean

    /** Removes the floating view from its container. */
    fun cancel()

    /** The content inflated from the helper's layout, or null before the first show(). */
    fun getView(): View?

    fun updateViewContent(provider: IFxHolderProvider)
}
