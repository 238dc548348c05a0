/*
 * Callback taking a position, a new checked state and a third boolean; it writes the checked state
 * into the model at that position. Variant 0 treats the model as an AvatarItem and lets the item
 * signal its own change. Any other variant treats it as a TagItem and asks the adapter to rebind
 * that row.
 */
package com.media.blued_app.dialog;

import com.drake.brv.BindingAdapter;
import com.media.blued_app.entity.AvatarItem;
import com.media.blued_app.entity.TagItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

// Applies a checked-state change to an avatar item (variant 0) or a tag item
public final class CheckedChangeHandler implements Function3 {
    public final int variant;
    public final BindingAdapter adapter;

    public CheckedChangeHandler(BindingAdapter bindingAdapter, int i) {
        this.variant = i;
        this.adapter = bindingAdapter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue;
        int intValue = ((Integer) obj).intValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        switch (this.variant) {
            case 0:
                booleanValue = ((Boolean) obj3).booleanValue();
                // The cast throws ClassCastException if the model at this position is not an
                // AvatarItem, so this variant needs an adapter holding that item type.
                Object item = this.adapter.getModel(intValue);
                AvatarItem avatarItem = (AvatarItem) item;
                avatarItem.setChecked(booleanValue2);
                avatarItem.notifyChange();
                return Unit.INSTANCE;
            default:
                booleanValue = ((Boolean) obj3).booleanValue();
                BindingAdapter bindingAdapter = this.adapter;
                Object item2 = bindingAdapter.getModel(intValue);
                TagItem tagItem = (TagItem) item2;
                tagItem.setChecked(booleanValue2);
                // Passing the new state as payload asks RecyclerView for a partial rebind of just
                // the row at intValue, carrying that value.
                bindingAdapter.notifyItemChanged(intValue, Boolean.valueOf(booleanValue2));
                return Unit.INSTANCE;
        }
    }
}
