/*
 * Concrete binding for the item_exchange row that copies the ExchangeLogBean's tips into
 * txtDuration and its label into txtTime. setItem stores the bean, sets a dirty bit and calls
 * requestRebind, which later runs executeBindings. executeBindings reads and clears mDirtyFlags
 * under a lock before it writes the views. The bean is never registered for change callbacks, so
 * edits inside it reach the views only when setItem or invalidateAll is called again.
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

import com.media.blued_app.entity.ExchangeLogBean;

public class ItemExchangeBindingImpl extends ItemExchangeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Bit 0x1 means the item was replaced and 0x2 means a full refresh. The initial -1 sets every
     * bit, so hasPendingBindings is true even before invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemExchangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views: index 0 is the root LinearLayout, and indexes 1 and 2
        // are the text views passed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemExchangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local observable fields because setItem never registers the bean.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags the layout uses to locate views, now that mapping is done.
        this.mboundView0.setTag(null);
        this.txtDuration.setTag(null);
        this.txtTime.setTag(null);
        setRootTag(root);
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
        // 2 is the variable id of "item"
        if (2 == variableId) {
            setItem((ExchangeLogBean) variable);
        }
        else {
            // Any id other than 2 is not a variable of this layout, so returning false tells the
            // caller nothing was set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ExchangeLogBean Item) {
        this.mItem = Item;
        synchronized(this) {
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
            // Reading and zeroing the flags in one locked step means a setItem that arrives during
            // binding sets fresh bits for the next pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String getItemTips = null;
        java.lang.String getItemLabel = null;
        com.media.blued_app.entity.ExchangeLogBean item = mItem;

        // For example, after construction the flags are 0x2 and setItem ORs in 0x1, giving 0x3.
        // Since 0x3 & 0x3 is nonzero, both views are rewritten. With a null item, both texts are
        // set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.tips
                    getItemTips = item.getTips();
                    // read item.label
                    getItemLabel = item.getLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.txtDuration, getItemTips);
            TextViewBindingAdapter.setText(this.txtTime, getItemLabel);
        }
    }
}
