/*
 * Handles a selection change reported for a row of a trade list, receiving a position, the new
 * selected Boolean and a third Boolean. Type 0 writes the state into the TradeItem at that
 * position before refreshing the row. Any other type only refreshes it.
 */
package com.media.blued_app.ui.mine;

import com.drake.brv.BindingAdapter;
import com.media.blued_app.entity.TradeItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TradeSelectionHandler implements Function3 {
    // Selects which of the merged callbacks this instance runs.
    public final int type;
    public final BindingAdapter adapter;

    public TradeSelectionHandler(BindingAdapter bindingAdapter, int i) {
        this.type = i;
        this.adapter = bindingAdapter;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        BindingAdapter bindingAdapter = this.adapter;
        // The position must be valid for getModel. A null selected value or null third argument
        // throws NullPointerException through the getClass calls. The third value is otherwise
        // unused.
        int position = ((Integer) obj).intValue();
        Boolean bool = (Boolean) obj2;
        switch (this.type) {
            case 0:
                boolean selected = bool.booleanValue();
                ((Boolean) obj3).getClass();
                // Reading the static field makes sure the activity class is initialized.
                int i2 = WalletActivity.defaultStatus;
                ((TradeItem) bindingAdapter.getModel(position)).setSelect(selected);
                // Passing the Boolean as payload requests a partial rebind of the row instead of a
                // full one.
                bindingAdapter.notifyItemChanged(position, bool);
                break;
            default:
                bool.getClass();
                ((Boolean) obj3).getClass();
                int i3 = WalletActivity.defaultStatus;
                bindingAdapter.notifyItemChanged(position, bool);
                break;
        }
        return unit;
    }
}
