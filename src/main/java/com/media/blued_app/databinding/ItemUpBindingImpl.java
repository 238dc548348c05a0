/*
 * Fills the item_up row from a UserInfo. The headico value is passed to loadAvatar for the avatar
 * image. The nickname goes into a TextView that has no public field and is kept as mboundView2.
 * setItem and item changes set dirty bits and request a rebind. executeBindings clears the bits
 * and updates both views together.
 */
package com.media.blued_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.media.blued_app.entity.UserInfo;

public class ItemUpBindingImpl extends ItemUpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Third view, taken from slot 2 of the bindings array; it is private because the abstract
     * class exposes only the avatar and the root.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root at 0, avatar at 1 and the text view at 2; no views are found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.ivUserAvatar.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass runs even before setItem is called.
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
        if (2 == variableId) {
            setItem((UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable UserInfo Item) {
        // Registers the item in local slot 0 so its property changes reach onFieldChange.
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
        // Only slot 0 exists; any other local field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((UserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(UserInfo Item, int fieldId) {
        // Only fieldId 0 marks the item dirty; other ids report no change.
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
        // The flags are taken and reset together under the lock, so any bits set afterwards
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemHeadico = null;
        java.lang.String itemNickname = null;
        com.media.blued_app.entity.UserInfo item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.headico
                    itemHeadico = item.getHeadico();
                    // read item.nickname
                    itemNickname = item.getNickname();
                }
        }
        // Both views update together whenever bit 0x1 or 0x2 was pending; with a null item,
        // loadAvatar and setText receive null.
        if ((dirtyFlags & 0x3L) != 0) {

            com.media.blued_app.binding.BindingKt.loadAvatar(this.ivUserAvatar, itemHeadico, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
