/*
 * Sets up the line-switch list adapter. It registers VideoLine rows with the item_switch_line
 * layout and binds each row through LineItemBinder, using the selected and default values given at
 * construction. Fast clicks on R.id.tv go to BottomSheetSetupAction variant 3.
 */
package com.media.blued_app.dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;
import com.media.blued_app.entity.VideoLine;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.media.app.R;

public final class SwitchLineAdapterSetup implements Function2 {
    public final SwitchLineDialog dialog;
    public final int selectedValue;
    public final int defaultValue;

    public SwitchLineAdapterSetup(SwitchLineDialog switchLineDialog, int i, int i2) {
        this.dialog = switchLineDialog;
        this.selectedValue = i;
        this.defaultValue = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BindingAdapter bindingAdapter = (BindingAdapter) obj;
        int i = SwitchLineDialog.NO_SELECTION;
        bindingAdapter.addType(VideoLine.class, R.layout.item_switch_line);
        SwitchLineDialog switchLineDialog = this.dialog;
        // Both ints are fixed when this object is built, so the binder sees a different selection
        // only if a new setup object is created.
        bindingAdapter.onBind(new LineItemBinder(switchLineDialog, this.selectedValue, this.defaultValue));
        bindingAdapter.onFastClick(R.id.tv, new BottomSheetSetupAction(switchLineDialog, 3));
        return Unit.INSTANCE;
    }
}
