/*
 * Binds a MediaItem to a video card: cover, title, duration, time label and view count come from
 * the item, and avatar, nickname and a follow toggle come from the item's user. setItem sets bit
 * 0x2, a change in the observed user sets 0x1 and invalidateAll sets 0x4. executeBindings
 * snapshots and clears these bits, rereads the user on any of them and the item fields only on 0x2
 * or 0x4, then writes just the affected views.
 */
package com.media.blued_app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.app.media.R;

public class ItemMediaVideo9BindingImpl extends ItemMediaVideo9Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; layout_user_info is found by id into slot 9 and is only exposed as
        // a field, since no expression writes to it.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_user_info, 9);
    }

    public ItemMediaVideo9BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills ten slots, which the private constructor casts to the view types
        // declared by the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemMediaVideo9BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ToggleButton) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (com.noober.background.view.BLTextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.btnFocus.setTag(null);
        this.countView.setTag(null);
        this.imgCover.setTag(null);
        this.ivAvatar.setTag(null);
        this.root.setTag(null);
        this.txtDuration.setTag(null);
        this.txtName.setTag(null);
        this.txtNickname.setTag(null);
        this.txtTime.setTag(null);
        setRootTag(root);
        // Starting with a full invalidation makes the first executeBindings fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x4, which passes both the 0x7 and 0x6 masks,
                // so the next pass rebinds everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included layout, only this binding's own flags count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 2 is accepted; other ids return false and leave mItem unchanged.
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
            // Set under the same lock that executeBindings uses to swap the flags, so the bit is
            // not lost in the middle of a pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the user registered in executeBindings, and it is the only observed
                // field.
                return onChangeItemUser((com.media.blued_app.entity.UserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemUser(com.media.blued_app.entity.UserInfo ItemUser, int fieldId) {
        // Only field id 0 marks bit 0x1 and returns true; any other id is ignored. Bit 0x1
        // refreshes the avatar, nickname and toggle but not the item fields.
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
            // Copying and then zeroing under the lock lets a setItem that arrives during this pass
            // queue another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemGetClickText = null;
        java.lang.String ItemUserGetNickname = null;
        com.media.blued_app.entity.MediaItem Item = mItem;
        java.lang.String ItemGetName = null;
        java.lang.String ItemGetTimeLabel = null;
        java.lang.String ItemGetDurationText = null;
        java.lang.String ItemGetCover = null;
        com.media.blued_app.entity.UserInfo ItemUser = null;
        java.lang.String ItemClickOrEmpty = null;
        boolean ItemClickTextNotEmpty = false;
        boolean ItemUserIsFollow = false;
        java.lang.String ItemUserHeadico = null;
        java.lang.String CountViewText = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (Item != null) {
                    // read Item.user
                    ItemUser = Item.getUser();
                }
            // Observes the current user in place of the previous one; a null item leaves the user
            // null and its fields at null or false.
            updateRegistration(0, ItemUser);


                // The user fields are read on every pass, including 0x1 alone, because the avatar,
                // nickname and toggle are bound under the 0x7 mask.
                if (ItemUser != null) {
                    // read Item.user.nickname
                    ItemUserGetNickname = ItemUser.getNickname();
                    // read Item.user.is_follow
                    ItemUserIsFollow = ItemUser.isFollow();
                    // read Item.user.headico
                    ItemUserHeadico = ItemUser.getHeadico();
                }
            if ((dirtyFlags & 0x6L) != 0) {
                if (Item != null) {
                    // read Item.clickText
                    ItemGetClickText = Item.getClickText();
                    // read Item.cover
                    ItemGetCover = Item.getCover();
                    // read Item.name
                    ItemGetName = Item.getName();
                    // read Item.timeLabel
                    ItemGetTimeLabel = Item.getTimeLabel();
                    // read Item.durationText
                    ItemGetDurationText = Item.getDurationText();
                }

                // read !TextUtils.isEmpty(Item.clickText)
                ItemClickTextNotEmpty = !TextUtils.isEmpty(ItemGetClickText);
                // Picks the source of the count text: 0x10 when clickText has text, 0x8 when it is
                // null or empty. For example, clickText "3.4w" sets 0x10 and countView shows it as
                // is; an empty clickText sets 0x8, and the next block builds the text from click.
                if (ItemClickTextNotEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // read Item.click
                ItemClickOrEmpty = (Item != null) ? Item.getClick() + "" : "";
        }
        if ((dirtyFlags & 0x6L) != 0) {
                CountViewText = ItemClickTextNotEmpty ? ItemGetClickText : ItemClickOrEmpty;
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // setChecked is called only when the state differs, so an unchanged follow state
                // leaves the toggle untouched.
                if (this.btnFocus.isChecked() != ItemUserIsFollow) {
                    this.btnFocus.setChecked(ItemUserIsFollow);
                }
            com.media.blued_app.binding.BindingKt.loadImage(this.ivAvatar, ItemUserHeadico, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtNickname, ItemUserGetNickname);
        }
        // The item-derived views are written only on a new item or a full invalidation; a user
        // change alone skips them.
        if ((dirtyFlags & 0x6L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, CountViewText);
            com.media.blued_app.binding.BindingKt.loadImage(this.imgCover, ItemGetCover, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDuration, ItemGetDurationText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, ItemGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTime, ItemGetTimeLabel);
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll, which runs after this initializer,
     * replaces them with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
