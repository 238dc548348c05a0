/*
 * Implements the item_rank binding. Only the cover image and the name are bound to MediaItem,
 * while the rank number, category and click views are just held by id. setItem and invalidateAll
 * set a dirty bit and request a rebind, and executeBindings reads and clears the bits under the
 * lock before loading the cover and setting the name. The binding declares no observed fields, so
 * property changes inside the item are not tracked and only a new setItem or invalidateAll
 * refreshes the views.
 */
package com.media.blued_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.app.resources.R;

public class ItemRankBindingImpl extends ItemRankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without expressions are found by id: tvNo goes into slot 3, tvCate into 4 and
        // tvClick into 5. Slots 0 to 2 hold the tagged root, cover and name.
        sViewsWithIds.put(R.id.tvNo, 3);
        sViewsWithIds.put(R.id.tvCate, 4);
        sViewsWithIds.put(R.id.tvClick, 5);
    }

    public ItemRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so this binding observes nothing inside MediaItem.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Only the three views with expressions were found by tag, so only their tags are cleared
        // here.
        this.imgCover.setTag(null);
        this.root.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh everything. Both executeBindings checks test the 0x3 mask,
                // so this bit alone is enough to rebind.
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
        // Variable id 2 is the item. Other ids return false and are ignored.
        if (2 == variableId) {
            setItem((com.media.blued_app.entity.MediaItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.media.blued_app.entity.MediaItem Item) {
        // There is no updateRegistration call, so later changes to fields of the same item do not
        // trigger a rebind. Calling setItem again does.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, the switch is empty and every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setItem during binding leaves fresh bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        java.lang.String itemCover = null;
        com.media.blued_app.entity.MediaItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, name and cover stay null, so the name text becomes empty and
                // loadImage receives a null cover.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.cover
                    itemCover = item.getCover();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.media.blued_app.binding.BindingKt.loadImage(this.imgCover, itemCover, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
