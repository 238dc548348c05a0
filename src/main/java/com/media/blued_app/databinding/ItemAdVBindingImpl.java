/*
 * Concrete item_ad_v binding that shows an AdBean's name. setItem sets bit 0x1 and invalidateAll
 * sets bit 0x2, each requesting a rebind. executeBindings takes and clears the bits under the lock
 * and, if either is set, writes the name, or null when no item is present. The icon view is
 * located but never written.
 */
package com.media.blued_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.media.app.R;

public class ItemAdVBindingImpl extends ItemAdVBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // imgIcon is found by ID into slot 2. The root and name view are found by their tags.
        sViewsWithIds.put(R.id.img_icon, 2);
    }

    public ItemAdVBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots, matching the casts below: root at 0, txtName at 1, imgIcon at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAdVBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags on the two views found by tag. imgIcon was found by ID and keeps its
        // tag.
        this.root.setTag(null);
        this.txtName.setTag(null);
        // Links the root view to this binding for later lookups on that view.
        setRootTag(root);
        // Sets the null flag so the first pass clears or sets the name even without an item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright. executeBindings treats bit 0x1 and bit 0x2 alike, so the
                // full write still follows.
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
            // 2 is the id of the item variable
            if (2 == variableId) {
                // A value of another type under this ID makes the cast throw ClassCastException.
                setItem((com.media.blued_app.entity.AdBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.media.blued_app.entity.AdBean Item) {
        // The field is written unlocked; only the dirty-bit update is synchronized.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners that the item variable changed.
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
            // Reading and zeroing the flags together means a setItem during binding sets a new bit
            // and schedules another pass.
            mDirtyFlags = 0;
        }
        com.media.blued_app.entity.AdBean item = mItem;
        java.lang.String itemName = null;

        // With flags 0x2 from construction and no item, itemName stays null and the text view is
        // set to null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
