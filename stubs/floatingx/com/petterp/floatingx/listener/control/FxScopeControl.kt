// Part of the FloatingX stand-in (not served here): the control that FxScopeHelper.toControl returns. show()
// inflates the helper's layout into a FrameLayout and adds it to the container at the helper's gravity
// and margins.
package com.petterp.floatingx.listener.control

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.petterp.floatingx.assist.helper.FxBasisHelper
import com.petterp.floatingx.listener.provider.IFxHolderProvider
import com.petterp.floatingx.view.FxViewHolder

internal class FxScopeControl(
    private val helper: FxBasisHelper,
    private val container: ViewGroup,
) : IFxScopeControl {
    private var managerView: FrameLayout? = null

    override fun show() {
        val view = managerView ?: FrameLayout(container.context).also {
            LayoutInflater.from(container.context).inflate(helper.layoutId, it, true)
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                helper.gravity.value
            )
            params.topMargin = helper.topBorderMargin.toInt()
            params.leftMargin = helper.leftBorderMargin.toInt()
            container.addView(it, params)
            managerView = it
        }
        view.visibility = View.VISIBLE
        helper.fxLog.v("show")
    }

    override fun hide() {
        managerView?.visibility = View.GONE
        helper.fxLog.v("hide")
    }

    override fun isShow(): Boolean {
        val view = managerView ?: return false
        return view.parent != null && view.visibility == View.VISIBLE
    }

    override fun cancel() {
        managerView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        managerView = null
        helper.fxLog.v("cancel")
    }

    override fun getView(): View? = managerView?.getChildAt(0)

    override fun updateViewContent(provider: IFxHolderProvider) {
        val view = getView() ?: return
        provider.apply(FxViewHolder(view))
    }
}
