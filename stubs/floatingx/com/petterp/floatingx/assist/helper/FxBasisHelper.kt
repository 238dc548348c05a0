// Stand-in for com.petterp.floatingx.assist.helper.FxBasisHelper (FloatingX, not served here): the settings
// of one floating view, filled in by a builder.
package com.petterp.floatingx.assist.helper

import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.util.FxLog

open class FxBasisHelper {
    @JvmField
    var layoutId: Int = 0

    @JvmField
    var gravity: FxGravity = FxGravity.DEFAULT

    @JvmField
    var topBorderMargin: Float = 0f

    @JvmField
    var leftBorderMargin: Float = 0f

    @JvmField
    var enableDebugLog: Boolean = false

    @JvmField
    var fxLogTag: String = ""

    val fxLog: FxLog by lazy { FxLog(enableDebugLog, "FloatingX$fxLogTag") }
}
