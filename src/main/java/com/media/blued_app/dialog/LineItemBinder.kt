package com.media.blued_app.dialog

import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.media.blued_app.entity.VideoLine
import net.media.app.R

/**
 * Binds one line row of the line picker: the line's name, drawn in [selectedColor] when it is the
 * dialog's current line and in [normalColor] otherwise.
 */
class LineItemBinder(
    private val dialog: SwitchLineDialog,
    private val selectedColor: Int,
    private val normalColor: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val holder = p1 as BindingAdapter.BindingViewHolder
        val line = holder.getModel<VideoLine>()
        val tv = holder.itemView.findViewById<TextView>(R.id.tv)
        tv.text = line.name
        tv.setTextColor(if (line.name == dialog.currentLine) selectedColor else normalColor)
    }
}
