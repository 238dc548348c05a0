package com.media.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text with its image (the compound drawables of the layout) that can be checked: the checked
 * state shows as the selected state, and toggle() flips it and tells the listener.
 */
class ImageTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(checked: Boolean)
    }

    private var listener: OnCheckedChangeListener? = null

    var isChecked: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            isSelected = value
            listener?.onCheckedChanged(value)
        }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    fun toggle() {
        isChecked = !isChecked
    }
}
