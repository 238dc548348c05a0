// Stand-in for com.petterp.floatingx.assist.helper.FxScopeHelper (FloatingX, not served here): builds the
// settings of a floating view and installs it in a fragment's root FrameLayout, or else in its activity's
// content view.
package com.petterp.floatingx.assist.helper

import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.listener.control.FxScopeControl
import com.petterp.floatingx.listener.control.IFxScopeControl
import kotlin.math.abs

class FxScopeHelper : FxBasisHelper() {

    fun toControl(fragment: Fragment): IFxScopeControl {
        val container = fragment.view as? FrameLayout
            ?: fragment.requireActivity().requireViewById<FrameLayout>(android.R.id.content)
        return FxScopeControl(this, container)
    }

    class Builder {
        private var layoutId = 0
        private var gravity = FxGravity.DEFAULT
        private var topBorderMargin = 0f
        private var leftBorderMargin = 0f
        private var enableDebugLog = false
        private var fxLogTag = ""

        fun setLayout(@LayoutRes layoutId: Int): Builder = apply { this.layoutId = layoutId }

        fun setGravity(gravity: FxGravity): Builder = apply { this.gravity = gravity }

        fun setTopBorderMargin(t: Float): Builder = apply { topBorderMargin = abs(t) }

        fun setLeftBorderMargin(l: Float): Builder = apply { leftBorderMargin = abs(l) }

        fun setEnableLog(isLog: Boolean, tag: String): Builder = apply {
            enableDebugLog = isLog
            fxLogTag = tag
        }

        fun build(): FxScopeHelper = FxScopeHelper().also {
            it.layoutId = layoutId
            it.gravity = gravity
            it.topBorderMargin = topBorderMargin
            it.leftBorderMargin = leftBorderMargin
            it.enableDebugLog = enableDebugLog
            it.fxLogTag = fxLogTag
        }
    }
}
