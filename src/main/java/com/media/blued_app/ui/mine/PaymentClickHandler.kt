/*
 * Handles a payment row click by marking that row checked in the adapter and storing its
 * PaymentItem as the activity's selectedItem.
 */
package com.media.blued_app.ui.mine

import com.drake.brv.BindingAdapter
import com.media.blued_app.entity.PaymentItem

class PaymentClickHandler(
    val adapter: BindingAdapter,
    val walletActivity: WalletActivity
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val holder = p1 as BindingAdapter.BindingViewHolder
        p2 as Int

        val item = holder.getModel<Any?>() as PaymentItem
        val position = holder.layoutPosition
        // Checks the row by layoutPosition, its current position in the layout.
        adapter.setChecked(position, true)

        walletActivity.selectedItem = item

        item.type
        return Unit
    }
}
