/*
 * Implements the item_mine2 update cycle. setItem and invalidateAll raise bits in a dirty mask and
 * ask for a rebind, and executeBindings consumes the mask and writes the item's icon to iv and its
 * name to the text view at slot 2. Besides the public fields, it keeps the outer LinearLayout and
 * that text view in private fields not visible through the base class. The mask is read and
 * cleared under the object's lock.
 */
package com.media.blued_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.media.app.R;

public class ItemMine2BindingImpl extends ItemMine2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Outer view at slot 0, which is distinct from the public root field at slot 3.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The text view that receives the item's name. It has no public field, so only this class
     * writes to it.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemMine2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 to 2 are filled by mapping, while 3 holds R.id.root and 4 holds R.id.line
        // through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMine2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 4 become the public root and line fields, and slots 0 and 2 are kept in the
        // private fields below.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (View) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.iv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial mask with bit 0x2 (flag 1 in the mapping). That
                // bit is enough for the 0x3 test in executeBindings to rewrite both views.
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
        // Id 2 is routed to setItem, and any other id returns false.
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
            // Raises the item bit before notifying listeners, so the requested rebind treats the
            // item as changed.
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
            // Taking and clearing the mask together under the lock keeps the bit from a later
            // setItem for the following pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        int itemIcon = 0;
        com.media.blued_app.bean.Items item = mItem;

        // With only setItem called, the mask is 0x1, and 0x1 & 0x3 = 1, so the values are read. A
        // null item leaves the name null and the icon 0, and those are still written below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.icon
                    itemIcon = item.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.media.blued_app.binding.BindingKt.setImageRes(this.iv, itemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // root and line are located by id, which places them at slots 3 and 4 of the five passed
        // to mapBindings.
        sViewsWithIds.put(R.id.root, 3);
        sViewsWithIds.put(R.id.line, 4);
    }
}
