package com.media.common.base.core

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import net.center.blurview.ShapeBlurView

/**
 * Initializers of the lazy values of the base screens, by case. Case 2: the blur layer of a
 * fragment, filling its parent.
 */
class MultiCaseSupplier(private val owner: Any, private val case: Int) : () -> Any {

    override fun invoke(): Any = when (case) {
        2 -> ShapeBlurView((owner as Fragment).requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        }
        else -> throw IllegalArgumentException("no case $case")
    }
}
