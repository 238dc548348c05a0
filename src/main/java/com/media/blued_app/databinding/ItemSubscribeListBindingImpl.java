/*
 * Binds one UserInfo item onto a list row: the avatar image, the nickname and the end-time text
 * views. setItem, or a change reported by the observed item, sets a dirty bit in mDirtyFlags and
 * asks for a rebind. executeBindings later copies and clears those bits under the lock, reads the
 * item's fields and pushes them into the views. invalidateAll forces the same full pass, and the
 * constructor calls it so the first pass runs even before an item is set.
 */
package com.media.blued_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.bqmwdlcu.kkmhukqm.R;

public class ItemSubscribeListBindingImpl extends ItemSubscribeListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the button is located by its id, and mapBindings stores it at slot 4 of the
        // bindings array; slots 0 to 3 are filled from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn, 4);
    }

    public ItemSubscribeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, matching the casts in the private constructor: root layout at 0, avatar at
        // 1, name at 2, time at 3 and button at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSubscribeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.ivAvatar.setTag(null);
        this.root.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is set only here and forces a full rebind; assigning instead of OR-ing
                // replaces the all-ones starting value with just that bit.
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
            setItem((com.media.blued_app.entity.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.media.blued_app.entity.UserInfo Item) {
        // Moves the change listener from the previous item to the new one in local slot 0, so
        // onFieldChange hears later property changes of this object.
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
        // Only fieldId 0 marks the item dirty and returns true; any other property id reports no
        // change and schedules nothing.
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
            // Copying and zeroing inside the lock means flags set by another thread after this
            // point start a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemEndTime = null;
        java.lang.String itemHeadico = null;
        java.lang.String itemNickname = null;
        com.media.blued_app.entity.UserInfo item = mItem;

        // Mask 0x3 covers both the item bit and the invalidate-all bit; with a null item all three
        // strings stay null and are passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.endTime
                    itemEndTime = item.getEndTime();
                    // read item.headico
                    itemHeadico = item.getHeadico();
                    // read item.nickname
                    itemNickname = item.getNickname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.media.blued_app.binding.BindingKt.loadAvatar(this.ivAvatar, itemHeadico, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, itemEndTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
