/*
 * Pushes a UserInfo item's sign, follow state, avatar URL and nickname into the follow-user row's
 * views. setItem registers the item as observable field 0, sets the item dirty bit and asks for a
 * rebind. onFieldChange can set the same bit later, when the item reports a whole-object change.
 * executeBindings takes and clears the flags under the instance lock, reads the item once and
 * writes the four bound views. The six ID-mapped views are only handed to the superclass.
 */
package com.media.blued_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemFollowUserItemBindingImpl extends ItemFollowUserItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ID-mapped views take slots 5 to 10. Slots 0 to 4 are filled from layout tags, which is
        // why only those views get setTag(null) below.
        sViewsWithIds.put(net.bqmwdlcu.kkmhukqm.R.id.ll_num, 5);
        sViewsWithIds.put(net.bqmwdlcu.kkmhukqm.R.id.tv_video_count, 6);
        sViewsWithIds.put(net.bqmwdlcu.kkmhukqm.R.id.tv_fans, 7);
        sViewsWithIds.put(net.bqmwdlcu.kkmhukqm.R.id.tv_play, 8);
        sViewsWithIds.put(net.bqmwdlcu.kkmhukqm.R.id.tv_like, 9);
        sViewsWithIds.put(net.bqmwdlcu.kkmhukqm.R.id.rv, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFollowUserItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemFollowUserItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order, so each cast must match its slot: btnFocus is
        // slot 4, ivAvatar 1, tvName 2 and tvSign 3.
        super(bindingComponent, root, 1
            , (android.widget.ToggleButton) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.btnFocus.setTag(null);
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvSign.setTag(null);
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
        // Registering at local field 0 links this item to case 0 of onFieldChange. Setting a new
        // item replaces the earlier registration.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 2 is the item's property ID, the same one that setVariable accepts.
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
            // Copying and then zeroing under the lock lets setItem or onChangeItem set new bits
            // during the rest of this pass. Those bits cause a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.media.blued_app.entity.UserInfo item = mItem;
        java.lang.String itemSign = null;
        boolean itemHasFollow = false;
        java.lang.String itemHeadico = null;
        java.lang.String itemNickname = null;

        // 0x3 covers both the item bit and the invalidate-all bit, so either one rereads every
        // value. With a null item the locals stay null and false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.sign
                    itemSign = item.getSign();
                    // read item.hasFollow
                    itemHasFollow = item.getHasFollow();
                    // read item.headico
                    itemHeadico = item.getHeadico();
                    // read item.nickname
                    itemNickname = item.getNickname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Comparing first means setChecked runs only when the follow state differs, so an
            // unchanged button is not touched on each rebind.
            if (this.btnFocus.isChecked() != itemHasFollow) {
                this.btnFocus.setChecked(itemHasFollow);
            }
            // With a null item the avatar gets a null URL, the button ends unchecked and both
            // texts are set to null.
            com.media.blued_app.binding.BindingKt.loadImage(this.ivAvatar, itemHeadico, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSign, itemSign);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
