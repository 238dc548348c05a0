/*
 * Handles one item click in a BRV BindingAdapter list, chosen by the mode fixed at construction.
 * p1 is the clicked view holder and p2 is unused. The model flags only decide whether a call is
 * needed. The choice itself is written through adapter.setChecked.
 */
package com.media.blued_app.dialog

import com.drake.brv.BindingAdapter
import com.media.blued_app.entity.AvatarItem
import com.media.blued_app.entity.PaymentItem
import com.media.blued_app.entity.TagItem
import com.media.common.base.util.ToastUtil
import net.media.app.R

// Item click handlers: 0 selects an avatar, 1 selects a payment option, any other value toggles a tag.
internal class ItemSelectClickLambda(
    private val adapter: BindingAdapter,
    private val mode: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val holder = p1 as BindingAdapter.BindingViewHolder
        when (mode) {
            0 -> {
                // Mode 0 reads the model through the adapter at layoutPosition. Mode 1 reads it
                // through the holder. In both modes a click on an item that is already chosen does
                // nothing, so these clicks can check an item but never uncheck it.
                if (!(adapter.getModel<Any?>(holder.layoutPosition) as AvatarItem).isChecked) {
                    adapter.setChecked(holder.layoutPosition, true)
                }
                return Unit
            }
            1 -> {
                if (!(holder.getModel<Any?>() as PaymentItem).isSelect) {
                    adapter.setChecked(holder.layoutPosition, true)
                }
                return Unit
            }
            else -> {
                // A checked tag is always unchecked, which frees a slot. checkedPosition.size
                // counts the tags checked now. With three checked, a click on a fourth tag shows
                // the toast and changes nothing.
                if ((holder.getModel<Any?>() as TagItem).isChecked) {
                    adapter.setChecked(holder.layoutPosition, false)
                } else if (adapter.checkedPosition.size >= 3) {
                    // At most three tags can be selected
                    ToastUtil.showRes(R.string.post_select_max)
                } else {
                    adapter.setChecked(holder.layoutPosition, true)
                }
                return Unit
            }
        }
    }
}
