/*
 * Selection-change callback for the payment list. It stores the new selected state on the
 * PaymentItem at the given position and rebinds that row with the state as payload. Only a
 * selection (true) updates the dialog's chosen payment and its pay button. A deselect just updates
 * the row, so the dialog keeps its previous choice until another item is selected.
 */
package com.media.blued_app.dialog;

import com.drake.brv.BindingAdapter;
import com.media.blued_app.entity.PaymentItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class PaymentSelectHandler implements Function3 {
    public final BindingAdapter adapter;
    public final PaymentDialog dialog;

    public PaymentSelectHandler(BindingAdapter bindingAdapter, PaymentDialog paymentDialog) {
        this.adapter = bindingAdapter;
        this.dialog = paymentDialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue = ((Integer) obj).intValue();
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        ((Boolean) obj3).getClass();
        int i = PaymentDialog.DEFAULT_INDEX;
        BindingAdapter bindingAdapter = this.adapter;
        Object item = bindingAdapter.getModel(intValue);
        PaymentItem paymentItem = (PaymentItem) item;
        paymentItem.setSelect(booleanValue);
        bindingAdapter.notifyItemChanged(intValue, Boolean.valueOf(booleanValue));
        if (booleanValue) {
            PaymentDialog paymentDialog = this.dialog;
            paymentDialog.setSelectedPayment(paymentItem);
            paymentDialog.updatePayButton();
        }
        return Unit.INSTANCE;
    }
}
