/*
 * Binds a row layout's views to a UserInfo item. The static table maps seven view IDs to slots 1
 * to 7 of the bindings array, and slot 0 holds the tagged root; the private constructor hands
 * those slots to the superclass view fields. A single long of dirty flags, read and written under
 * the instance lock, records whether a rebind is pending. In this class executeBindings writes no
 * view values and only clears that long.
 */
package com.media.blued_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemFollowMediaBindingImpl extends ItemFollowMediaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are positions in the array that mapBindings returns, so they must match the
        // casts in the private constructor: btn_focus at 3 becomes the ToggleButton argument, and
        // rv at 7 becomes the RecyclerView argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.bqmwdlcu.kkmhukqm.R.id.layout_user_info, 1);
        sViewsWithIds.put(net.bqmwdlcu.kkmhukqm.R.id.iv_avatar, 2);
        sViewsWithIds.put(net.bqmwdlcu.kkmhukqm.R.id.btn_focus, 3);
        sViewsWithIds.put(net.bqmwdlcu.kkmhukqm.R.id.txt_name, 4);
        sViewsWithIds.put(net.bqmwdlcu.kkmhukqm.R.id.txt_time, 5);
        sViewsWithIds.put(net.bqmwdlcu.kkmhukqm.R.id.tvDes, 6);
        sViewsWithIds.put(net.bqmwdlcu.kkmhukqm.R.id.rv, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFollowMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemFollowMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ToggleButton) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already run at this point, so its all-ones start value is
        // replaced by 0x2 and a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable ID 2 stands for item. Any other ID returns false so the caller knows the value
        // was not taken, and a value that is not a UserInfo fails the cast.
        if (2 == variableId) {
            setItem((com.media.blued_app.entity.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.media.blued_app.entity.UserInfo Item) {
        // Only stores the item. No observer is registered, no dirty bit is set and no rebind is
        // requested.
        this.mItem = Item;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.media.blued_app.entity.UserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.media.blued_app.entity.UserInfo Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view reads the item here, so clearing the flags is the whole pass, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
