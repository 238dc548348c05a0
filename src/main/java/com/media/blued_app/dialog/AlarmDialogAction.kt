package com.media.blued_app.dialog

import android.view.View
import com.drake.brv.BindingAdapter

/**
 * Action 0 and 1 only dismiss, 2 reports the selected item to listener and then dismisses, any other
 * value binds an item row.
 */
class AlarmDialogAction(val dialog: AlarmDialog, val action: Int) : Function1<Any?, Unit> {
    override fun invoke(receiver: Any?) {
        when (action) {
            0 -> {
                receiver as View
                dialog.dismiss()
            }

            1 -> {
                receiver as View
                dialog.dismiss()
            }

            2 -> {
                receiver as View
                dialog.listener.invoke(dialog.alarmItems[dialog.selectedPosition])
                dialog.dismiss()
            }

            else -> {
                // Item binding: highlight the currently selected row
                val holder = receiver as BindingAdapter.BindingViewHolder
                // Each bound row is set or cleared here, so a recycled view never keeps a
                // highlight from an earlier position.
                holder.itemView.isSelected = holder.absoluteAdapterPosition == dialog.selectedPosition
            }
        }
    }
}
