package com.media.blued_app.ui.mine

import com.drake.brv.utils.bindingAdapter
import com.media.blued_app.entity.PaymentItem

/** Checks the first payment method in the list and makes it the selected one. */
class PaymentListScroller(
    @JvmField val activity: WalletActivity,
    @JvmField val payments: List<*>,
) : Runnable {
    /**
     * Needs a non-empty list, because index 0 must exist in both the adapter and payments.
     */
    override fun run() {
        val rvPayments = activity.binding.rvPayments
        rvPayments.bindingAdapter.setChecked(0, true)
        activity.selectedItem = payments[0] as PaymentItem
        (payments[0] as PaymentItem).type
    }
}
