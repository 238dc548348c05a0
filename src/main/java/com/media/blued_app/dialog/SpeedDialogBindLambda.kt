package com.media.blued_app.dialog

import com.drake.brv.BindingAdapter

// Callbacks of SpeedDialog: 0 and 1 close it, 2 confirms the selected speed,
// any other value binds a speed item.
internal class SpeedDialogBindLambda(
    private val dialog: SpeedDialog,
    private val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                dialog.dismiss()
                return Unit
            }
            1 -> {
                dialog.dismiss()
                return Unit
            }
            2 -> {
                // selectedIndex must be a valid index into values, or this throws.
                val speedValue = dialog.values[dialog.selectedIndex]
                // The listener gets the value before the dialog is dismissed.
                dialog.listener.invoke(speedValue)
                dialog.dismiss()
                return Unit
            }
            else -> {
                val holder = p1 as BindingAdapter.BindingViewHolder
                // Only the item whose absoluteAdapterPosition equals selectedIndex is marked
                // selected.
                holder.itemView.isSelected = holder.absoluteAdapterPosition == dialog.selectedIndex
                return Unit
            }
        }
    }
}
