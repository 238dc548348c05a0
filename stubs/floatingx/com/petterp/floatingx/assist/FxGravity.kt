// Stand-in for com.petterp.floatingx.assist.FxGravity (FloatingX, not served here): where the floating view
// sits in its container, as a layout gravity.
package com.petterp.floatingx.assist

import android.view.Gravity

enum class FxGravity(val value: Int) {
    DEFAULT(Gravity.START or Gravity.TOP),
    RIGHT_OR_BOTTOM(Gravity.END or Gravity.BOTTOM),
}
