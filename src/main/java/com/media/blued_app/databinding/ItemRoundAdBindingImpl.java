/*
 * Implements the item_round_ad binding by tracking two dirty bits and, when a rebind runs, copying
 * the ad's name into an unnamed TextView. The constructor maps the inflated views into three
 * slots, clears the tags used for that mapping, and marks everything dirty. setItem stores the
 * item, sets its bit and requests a rebind. executeBindings then reads and clears the bits under
 * the object's lock and pushes the text. Both mDirtyFlags and the two lock sections are shared
 * between the setters and the binding pass.
 */
package com.media.blued_app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.blued_app.entity.AdBean;

import net.bqmwdlcu.kkmhukqm.R;

public class ItemRoundAdBindingImpl extends ItemRoundAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the image has an id to map, so it gets slot 2. Slot 0 is the root, and slot 1 is
        // the tagged TextView, which mapBindings finds without an id.
        sViewsWithIds.put(R.id.iv, 2);
    }
    @NonNull
    private final TextView mboundView1;

    public ItemRoundAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of slots, matching indices 0 to 2 in the table and in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRoundAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        this.mboundView1 = (TextView) bindings[1];
        // The tags were needed only to locate views during mapBindings. They are cleared so later
        // code doesn't see them.
        this.mboundView1.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so that the first binding pass writes the text even if no item is ever set.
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
        // Variable id 2 is the only one this layout accepts. Any other id returns false so the
        // caller knows nothing was set.
        if (2 == variableId) {
            setItem((AdBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable AdBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed. It is OR-ed in, so a pending full invalidate
            // (0x2) set earlier is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields and no change ever triggers
        // a rebind from here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together under the lock means that a setItem arriving during
            // the pass sets a new bit for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdBean item = mItem;
        String itemName = null;

        // Mask 0x3 covers both bits. For example, after setItem(null) the flags are 0x1, itemName
        // stays null, and the TextView is cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, itemName);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x2 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
