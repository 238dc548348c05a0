/*
 * Sets up and refreshes the tag list adapter of SelectTagsDialogFragment. Code 0 is the setup
 * block: it turns on toggle mode, picks a row layout by multiSelect, and wires the bind, payload,
 * checked and click handlers. Any other code is the payload callback that updates one row's
 * selected state without a full rebind.
 */
package com.media.blued_app.dialog

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.media.blued_app.entity.TagItem
import net.media.app.R

class SelectTagsAdapterAction(val fragment: SelectTagsDialogFragment, val action: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(receiver: Any?, value: Any?) {
        when (action) {
            0 -> {
                val adapter = receiver as BindingAdapter
                value as RecyclerView

                // toggle() flips the mode, so it is called only when toggleMode is not already
                // true; repeated setups therefore never switch it off.
                if (true != adapter.toggleMode) {
                    adapter.toggle()
                }

                if (fragment.multiSelect) {
                    adapter.addType<TagItem>(R.layout.item_select_tag2)
                } else {
                    adapter.addType<TagItem>(R.layout.item_select_tag)
                }

                adapter.onBind(SelectTagsItemAction(3, fragment, adapter))
                adapter.onPayload(SelectTagsAdapterAction(fragment, 1))
                adapter.onChecked(CheckedChangeHandler(adapter, 1))
                with(adapter) {
                    R.id.root.onClick(ItemSelectClickLambda(adapter, 2))
                }
            }

            else -> {
                // Payload update: refresh the selected state of the tag view
                val holder = receiver as BindingAdapter.BindingViewHolder
                value as List<*>
                val item = holder.getModel<Any?>() as TagItem

                // The root view's type differs by layout, TextView in multi-select and
                // ConstraintLayout otherwise, so the lookup matches the layout chosen at setup.
                if (fragment.multiSelect) {
                    holder.itemView.findViewById<TextView>(R.id.root).isSelected = item.isChecked
                } else {
                    holder.itemView.findViewById<ConstraintLayout>(R.id.root).isSelected = item.isChecked
                }
            }
        }
    }

}
