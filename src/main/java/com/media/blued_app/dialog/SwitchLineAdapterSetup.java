package com.media.blued_app.dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.regions.a_2;
import com.drake.brv.BindingAdapter;
import com.media.blued_app.entity.VideoLine;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import net.media.app.R;

/**
 * Configures the line list adapter and forwards both values to LineItemBinder.
 */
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
        if (a_2.B(bindingAdapter, "$this$setup", (RecyclerView) obj2, "it", VideoLine.class)) {
            SwitchLineDialog$bindData$lambda$4$$inlined$addType$1 SwitchLineDialog_bindData_lambda_4__inlined_addType_1 = new SwitchLineDialog$bindData$lambda$4$$inlined$addType$1(R.layout.item_switch_line);
            bindingAdapter.l.put(Reflection.d(VideoLine.class), SwitchLineDialog_bindData_lambda_4__inlined_addType_1);
        } else {
            SwitchLineDialog$bindData$lambda$4$$inlined$addType$2 SwitchLineDialog_bindData_lambda_4__inlined_addType_2 = new SwitchLineDialog$bindData$lambda$4$$inlined$addType$2(R.layout.item_switch_line);
            bindingAdapter.k.put(Reflection.d(VideoLine.class), SwitchLineDialog_bindData_lambda_4__inlined_addType_2);
        }
        SwitchLineDialog switchLineDialog = this.dialog;
        // The two ints are copied at construction, so later selection changes only reach the
        // binder if setup runs again.
        bindingAdapter.e = new LineItemBinder(switchLineDialog, this.selectedValue, this.defaultValue);
        // Taps on R.id.tv go to variant 3 of BottomSheetSetupAction.
        bindingAdapter.l(R.id.tv, new BottomSheetSetupAction(switchLineDialog, 3));
        return Unit.INSTANCE;
    }
}
