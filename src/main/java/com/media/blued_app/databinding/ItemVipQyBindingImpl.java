/*
 * Pushes a Right item's icon resource, description and name into a row on a ConstraintLayout root.
 * The item is not watched: the slot count is 0 and onFieldChange always returns false. So a change
 * inside a Right that is already set shows only after setItem is called again or after
 * invalidateAll. setItem sets bit 0x1 and invalidateAll sets 0x2; executeBindings takes and clears
 * both under the lock, then writes the views.
 */
package com.media.blued_app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemVipQyBindingImpl extends ItemVipQyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemVipQyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 4 views: the root at 0, the icon at 1, the name at 2 and the description at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemVipQyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, since the item is never registered for change notices.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.iv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDes.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-refresh bit, dropping any earlier bits, since a full refresh
                // covers them.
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
        // Variable id 2 is the item; other ids return false.
        if (2 == variableId) {
            setItem((com.media.blued_app.entity.Right) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.media.blued_app.entity.Right Item) {
        // No observer is registered, unlike a watched item, so later changes inside Item are not
        // seen.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing under the lock keeps bits set during the bind for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        java.lang.String itemRightsDesc = null;
        // With a null item, 0 is passed to setImageRes as the resource and both texts become null.
        int itemIco = 0;
        com.media.blued_app.entity.Right item = mItem;

        // Mask 0x3 runs the reads for either an item change or a full refresh.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.name
                itemName = item.getName();
                // read item.rightsDesc
                itemRightsDesc = item.getRightsDesc();
                // read item.ico
                itemIco = item.getIco();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.media.blued_app.binding.BindingKt.setImageRes(this.iv, itemIco);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDes, itemRightsDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
