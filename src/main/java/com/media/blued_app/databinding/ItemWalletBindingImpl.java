/*
 * Binds a TradeItem into a row. The select flag becomes the selected state of the inner container,
 * and the price goes in as is. The name is num followed by a fixed suffix; the gift text is a
 * fixed prefix, then giftNum, then the same suffix. The icon and badge get no values; they are
 * found through sViewsWithIds and only exposed to callers. The item is not watched, so edits
 * inside it show only after setItem or invalidateAll.
 */
package com.media.blued_app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.bqmwdlcu.kkmhukqm.R;

public class ItemWalletBindingImpl extends ItemWalletBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry no bound value are found by id and placed at slots 5 and 6 of the
        // 7-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv, 5);
        sViewsWithIds.put(R.id.tvBadge, 6);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root 0, container 1, name 2, price 3, gift 4, icon 5, badge 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.noober.background.view.BLTextView) bindings[6]
            , (com.noober.background.view.BLTextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared only on the views that get values; iv and tvBadge are left as found.
        this.root.setTag(null);
        this.tvGift.setTag(null);
        this.tvName.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-refresh bit, which executeBindings treats like an item change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the item; any other id returns false.
        if (2 == variableId) {
            setItem((com.media.blued_app.entity.TradeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.media.blued_app.entity.TradeItem Item) {
        // No observer is registered for the item, which fits onFieldChange always returning false.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps any bit set during the bind for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemGiftNum = null;
        boolean itemSelect = false;
        java.lang.String itemPrice = null;
        java.lang.String giftText = null;
        java.lang.String nameText = null;
        com.media.blued_app.entity.TradeItem item = mItem;
        java.lang.String itemNum = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.giftNum
                itemGiftNum = item.getGiftNum();
                // read item.select
                itemSelect = item.isSelect();
                // read item.num
                itemNum = item.getNum();
                // read item.price
                itemPrice = item.getPrice();
            }
            // These joins run even with a null item; Java string concatenation then renders the
            // missing values as the text null. Example: num "100" gives "100" followed by the
            // suffix.
            java.lang.String giftPrefix = "\u9001" + itemGiftNum;
            nameText = itemNum + "\u91d1\u5e01";
            giftText = giftPrefix + "\u91d1\u5e01";
        }
        // Same 0x3 mask, so both an item change and a full refresh write all four views.
        if ((dirtyFlags & 0x3L) != 0) {

            // Selection is shown on the inner container field, not on the top view.
            com.media.blued_app.binding.BindingKt.setSelected(this.root, itemSelect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGift, giftText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, nameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, itemPrice);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
