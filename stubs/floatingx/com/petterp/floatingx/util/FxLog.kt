// Stand-in for com.petterp.floatingx.util.FxLog (FloatingX, not served here): verbose logging that the
// helper's enableDebugLog switches on.
package com.petterp.floatingx.util

import android.util.Log

class FxLog(private val enabled: Boolean, private val tag: String) {
    fun v(message: String) {
        if (enabled) Log.v(tag, message)
    }
}
