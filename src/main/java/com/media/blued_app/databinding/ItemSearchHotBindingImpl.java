/*
 * Implements the item_search_hot binding, which writes the item's name into txt whenever the item
 * changes or everything is invalidated. The views are mapped into three slots during construction,
 * and the mapping tags are then cleared. setItem and invalidateAll set bits in mDirtyFlags under
 * the object's lock and request a rebind. executeBindings takes a snapshot of the bits and clears
 * them before applying the text. Only txt is written by the binding pass.
 */
package com.media.blued_app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.media.blued_app.entity.TopTabItem;

import net.bqmwdlcu.kkmhukqm.R;

public class ItemSearchHotBindingImpl extends ItemSearchHotBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // tvNo is the only view looked up by id, so it takes slot 2. Slot 0 is the root and slot 1
        // is txt, which mapBindings finds by its tag.
        sViewsWithIds.put(R.id.tvNo, 2);
    }

    public ItemSearchHotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSearchHotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order determines the constructor arguments: slot 0 becomes root, slot 2 becomes
        // tvNo and slot 1 becomes txt.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.root.setTag(null);
        this.txt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the next pass to rewrite txt. It replaces the flags outright
                // instead of OR-ing into them.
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
        // Only variable id 2 is handled. Anything else is reported back as not set.
        if (2 == variableId) {
            setItem((TopTabItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable TopTabItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Setting bit 0x1 before notifying means the rebind that is requested afterwards
            // always sees the change.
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
            mDirtyFlags = 0;
        }
        TopTabItem item = mItem;
        String itemName = null;

        // When item is null, itemName stays null and txt is cleared. For a non-null item, txt
        // shows whatever getName returns.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.txt, itemName);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
