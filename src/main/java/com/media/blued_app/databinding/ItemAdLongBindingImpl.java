/*
 * Concrete item_ad_long binding that copies a MediaItem's cover and name into the views. setItem
 * stores the item and sets bit 0x1, invalidateAll sets bit 0x2, and both then request a rebind.
 * executeBindings later takes the bits under the lock and, if either is set, loads the cover and
 * sets the name text, passing nulls when no item is set. countView is located but never written.
 */
package com.media.blued_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.media.app.R;

public class ItemAdLongBindingImpl extends ItemAdLongBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // countView is found by its ID and lands in slot 3 of the bindings array. The other views
        // are located through their layout tags.
        sViewsWithIds.put(R.id.countView, 3);
    }

    public ItemAdLongBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 4 slots, matching the casts below: root at 0, imgCover at 1, txtName at 2 and
        // countView at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAdLongBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the marker tags on the views found by tag. countView was found by ID, so it is
        // left alone.
        this.imgCover.setTag(null);
        this.root.setTag(null);
        this.txtName.setTag(null);
        // Links the root view to this binding so a later bind on the same view finds this
        // instance.
        setRootTag(root);
        // Sets the null flag so the first pass writes the views even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright instead of ORing it in. executeBindings tests both bits
                // together, so either one triggers the same full write.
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
                // Any other variable ID falls to the else branch and returns false, telling the
                // caller this layout has no such variable.
                setItem((com.media.blued_app.entity.MediaItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.media.blued_app.entity.MediaItem Item) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners registered on this binding that the item variable changed.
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
            // Reads and clears the flags in one locked step, so a setItem that arrives while
            // binding sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.media.blued_app.entity.MediaItem item = mItem;
        java.lang.String itemName = null;
        java.lang.String itemCover = null;

        // The mask 0x3 covers the item bit and the invalidateAll bit. Right after construction the
        // flags are 0x2, so this pass writes a null cover and a null name.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.cover
                    itemCover = item.getCover();
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.media.blued_app.binding.BindingKt.loadImage(this.imgCover, itemCover, false);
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
