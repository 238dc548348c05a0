/*
 * Binds a UserInfo item to a row holding an avatar image and a nickname text. setItem and the
 * item's own change callback set dirty bit 0x1, and invalidateAll sets bit 0x2. requestRebind
 * later leads the data binding library to call executeBindings, which takes and clears the flags
 * and pushes headico, checked and nickname into the views. The item is watched through local slot
 * 0, so its change notices reach onFieldChange. All flag reads and writes happen under the
 * instance lock.
 */
package com.media.blued_app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemVideo8BindingImpl extends ItemVideo8Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Starts with every bit set, so pending work is reported even before the constructor's
     * invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemVideo8BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views into indices 0 to 2; there are no included layouts and no
        // extra id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemVideo8BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observable slots, matching the single slot 0 that setItem registers
        // the item in.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            );
        this.mboundView1 = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views are filled even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; bit 0x2 marks a full refresh, which executeBindings
                // handles like an item change through mask 0x3.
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
        // Variable id 2 is the item; any other id returns false so the caller knows it was not
        // taken.
        if (2 == variableId) {
            setItem((com.media.blued_app.entity.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.media.blued_app.entity.UserInfo Item) {
        // Moves slot 0's observer onto the new item, so change notices from a previous item stop
        // marking this binding dirty.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.media.blued_app.entity.UserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.media.blued_app.entity.UserInfo Item, int fieldId) {
        // Only a notice with field id 0 marks the item dirty and returns true; notices for other
        // field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a change that arrives during the bind sets a fresh
            // bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String itemHeadico = null;
        boolean itemChecked = false;
        java.lang.String itemNickname = null;
        com.media.blued_app.entity.UserInfo item = mItem;

        // With a null item the defaults stay, so the image gets a null URL, checked is false and
        // the text is null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.headico
                itemHeadico = item.getHeadico();
                // read item.checked
                itemChecked = item.isChecked();
                // read item.nickname
                itemNickname = item.getNickname();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.media.blued_app.binding.BindingKt.loadImage(this.mboundView1, itemHeadico, false);
            // The same TextView gets both the selected state from checked and, next, the nickname
            // text.
            com.media.blued_app.binding.BindingKt.setSelected(this.mboundView2, itemChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemNickname);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
