/*
 * Builds a popup listing five playback speeds, colouring the one equal to the given speed and
 * giving each a debounced click lambda with its own value and label; all setup runs in init.
 */
package com.media.blued_app.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.graphics.toColorInt

import com.blankj.utilcode.util.SizeUtils
import com.media.blued_app.adapter.ClickActionHandler
import com.media.blued_app.databinding.DialogShortDramaSpeedBinding
import com.media.blued_app.ext.setDebounceClick

class ShortDramaSpeedPopup(
    context: Context,
    val speed: Float,
    val onSpeedSelected: ClickActionHandler?
) : PopupWindow(context) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Inflated without a parent, since the root becomes the popup's contentView in init.
     */
    val binding = DialogShortDramaSpeedBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = binding.root
        // Fixed 88 dp width converted to pixels; height follows the content.
        width = SizeUtils.dp2px(88f)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable plus outside-touchable lets a tap outside the popup dismiss it.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Elevation is set in pixels, converted from 16 dp.
        elevation = SizeUtils.dp2px(16f).toFloat()

        val options = listOf<Triple<TextView, Float, String>>(
            Triple(binding.tvSpeed05, 0.5f, "0.5x"),
            Triple(binding.tvSpeed10, 1.0f, "1.0x"),
            Triple(binding.tvSpeed125, 1.25f, "1.25x"),
            Triple(binding.tvSpeed15, 1.5f, "1.5x"),
            Triple(binding.tvSpeed20, 2.0f, "2x")
        )

        // Highlighting uses exact float equality, so a speed of 1.3 matches no option and every
        // label stays white.
        options.forEach { option ->
            val (view, value, label) = option
            // 选中高亮处理
            view.setTextColor(if (value == speed) "#5B7BFE".toColorInt() else Color.WHITE)
            // Each option hands its own value and label to the click lambda, with an interval of
            // 1000.
            view.setDebounceClick(
                interval = 1000,
                onClick = ShortDramaSpeedPopupClickLambda(this, value, label)
            )
        }
    }
}
