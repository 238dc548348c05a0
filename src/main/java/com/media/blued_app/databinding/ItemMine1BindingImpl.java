/*
 * Supplies the update logic for the item_mine1 binding. setItem and invalidateAll set bits in a
 * dirty mask and request a rebind, and executeBindings later consumes the mask and pushes the
 * item's icon and name into iv and tv. The mask is read and cleared under the object's lock, so a
 * change made during a pass is kept for the next one. tvUnread is reached through the id table but
 * receives no value in this class.
 */
package com.media.blued_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.media.app.R;

public class ItemMine1BindingImpl extends ItemMine1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    public ItemMine1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4 slots. tv_unread goes to slot 3 through sViewsWithIds,
        // and the other three views fill slots 0 to 2, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMine1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that were used during mapping, leaving the views with null tags.
        this.iv.setTag(null);
        this.root.setTag(null);
        this.tv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial mask with only bit 0x2 (flag 1 in the mapping
                // below). Because executeBindings tests 0x3, this bit alone forces the icon and
                // name to be rewritten.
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
        // Variable id 2 routes to setItem. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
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
            // Bit 0x1 is set before notifying and requesting the rebind, so the pass that follows
            // sees the item as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, consistent with the local field count of 0 passed to the base constructor.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask in one locked step means a setItem arriving after this
            // point sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        int itemIcon = 0;
        com.media.blued_app.bean.Items item = mItem;

        // The 0x3 test covers both the item bit and the invalidate bit. For example, right after
        // invalidateAll the mask is 0x2, and 0x2 & 0x3 = 2, so the views are written. With a null
        // item the name stays null and the icon stays 0, and those defaults are still written
        // rather than skipped.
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
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, itemName);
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
        // tv_unread has no binding expression, so it is found by id and placed in slot 3, the last
        // of the 4 slots given to mapBindings.
        sViewsWithIds.put(R.id.tv_unread, 3);
    }
}
