/*
 * Fills an item_my_video row from a MediaItem. The cover URL goes to the ShapeableImageView
 * through BindingKt.loadImage, and the name and status text go to two TextViews. The constructor
 * maps five views, passes them to ItemMyVideoBinding and requests a first pass. setItem and
 * invalidateAll set bits in mDirtyFlags and ask for a rebind; executeBindings takes and clears
 * those bits under the lock before it reads the item and writes the views. The button is found by
 * id only and is never written here.
 */
package com.media.blued_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.mediaapp.android.R;

public class ItemMyVideoBindingImpl extends ItemMyVideoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // btn is found by id into slot 4. Slots 1 to 3 come from the layout's bound views.
        sViewsWithIds.put(R.id.btn, 4);
    }

    public ItemMyVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots, 0 to 4: root, cover, name, status text and button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMyVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.imgCover.setTag(null);
        this.root.setTag(null);
        this.tvName.setTag(null);
        this.txtSatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 marks a full refresh and replaces any bits already set.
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
        // Id 2 is the item variable. Any other id returns false and leaves mItem untouched.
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
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 records the item change, and OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // notifyPropertyChanged uses id 2, the same id as setVariable. requestRebind only
        // schedules executeBindings; it does not write the views here.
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
            // The field is cleared inside the lock, so bits set by a later setItem are kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        java.lang.String itemStatusText = null;
        com.media.blued_app.entity.MediaItem item = mItem;
        java.lang.String itemCover = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item all three values stay null and are still written: the texts
                // become empty and loadImage receives a null cover.
                if (item != null) {
                    // read item.cover
                    itemCover = item.getCover();
                    // read item.name
                    itemName = item.getName();
                    // read item.statusText
                    itemStatusText = item.getStatusText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs only when bit 0x1 or 0x2 was set. All three views are written together, even if
            // only one value changed.
            com.media.blued_app.binding.BindingKt.loadImage(this.imgCover, itemCover, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSatus, itemStatusText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
