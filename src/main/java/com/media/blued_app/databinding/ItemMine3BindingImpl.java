/*
 * Binds an Items object to a layout whose root is a LinearLayout holding an ImageView and a
 * TextView, and writes the item's name into the TextView. The constructor collects the views
 * through mapBindings, hands them to ItemMine3Binding and marks everything dirty. setItem or
 * setVariable store the item and set a dirty bit; executeBindings later takes a snapshot of those
 * bits, clears them and pushes the name into the view. mDirtyFlags is the only shared state, and
 * each method that reads or changes it does so under the instance lock.
 */
package com.media.blued_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.mediaapp.android.R;

public class ItemMine3BindingImpl extends ItemMine3Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.iv is looked up by id into slot 2 of the bindings array, the slot the private
        // constructor casts to ImageView.
        sViewsWithIds.put(R.id.iv, 2);
    }
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemMine3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 is the root LinearLayout, 1 is the TextView that gets the
        // name, and 2 is the view found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMine3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; none are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Tags are cleared before setRootTag stores this binding on root. If this.root is the root
        // view, doing it in the reverse order would wipe that tag.
        this.root.setTag(null);
        setRootTag(root);
        // Leaves flag 0x2 set, so the first executeBindings writes the TextView even if no item is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces every bit, including the all-ones start value of the
                // field.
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
        // Id 2 is the item variable, the same id setItem passes to notifyPropertyChanged. Any
        // other id returns false and changes nothing.
        if (2 == variableId) {
            setItem((com.media.blued_app.bean.Items) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.media.blued_app.bean.Items Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so both reasons for a rebind survive
            // until the next pass.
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
            // The snapshot is taken and the field cleared under one lock, so a setItem that lands
            // after this point sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        com.media.blued_app.bean.Items item = mItem;

        // After only setItem, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so the name is read.
        // With no bits set, the method writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves itemName null, and the TextView is still given that null
                // text.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
