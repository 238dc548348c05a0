/*
 * Concrete binding that copies an AppItem's name and image into the row. setItem stores the item,
 * sets dirty bit 0x1 and requests a rebind; invalidateAll replaces the flags with bit 0x2.
 * executeBindings later takes and clears the flags under the instance lock. If either bit was set,
 * it reads getName and getImage and applies them with TextViewBindingAdapter.setText and
 * BindingKt.loadImage. Because mDirtyFlags is written by setters and read by the binding pass,
 * every access to it holds the lock.
 */
package com.media.blued_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemAppVerticalBindingImpl extends ItemAppVerticalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemAppVerticalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped with no included layouts and no id lookups, so all three views
        // are found by their binding tags: slot 0 root, 1 icon, 2 name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAppVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // The tags were only needed by mapBindings to locate the views, so they are cleared once
        // the references are held.
        this.imgIcon.setTag(null);
        this.root.setTag(null);
        this.txtName.setTag(null);
        // Storing this binding on the root view lets a later bind on the same view return this
        // instance.
        setRootTag(root);
        // Forces a first pass so the views are filled even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but nothing is lost, because both bits fall under
                // the same 0x3 mask in executeBindings and cause the same full refresh.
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
        // Variable id 2 is item; any other id returns false and changes nothing.
        if (2 == variableId) {
            setItem((com.media.blued_app.entity.AppItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.media.blued_app.entity.AppItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that id 2, item, changed before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen together under the lock, so a setItem that arrives
            // during this pass sets a fresh bit and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        com.media.blued_app.entity.AppItem item = mItem;
        java.lang.String itemImage = null;

        // Mask 0x3 covers both the item bit and the invalidate bit; for example, right after
        // construction the flags are 0x2, 0x2 & 0x3 is nonzero, and the views get written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both strings stay null, and the views are still written with
                // those nulls, which clears text and image.
                if (item != null) {
                    // read item.getName()
                    itemName = item.getName();
                    // read item.getImage()
                    itemImage = item.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.media.blued_app.binding.BindingKt.loadImage(this.imgIcon, itemImage, false);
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
