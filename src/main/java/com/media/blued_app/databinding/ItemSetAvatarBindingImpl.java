/*
 * Implements the avatar item binding by mapping the three layout views into the base class and
 * observing the AvatarItem given to setItem. On each rebind it loads the item's image into
 * ivAvatar and shows ivCover only when the item is checked. setItem, a change reported by the
 * item, and invalidateAll each set bits in mDirtyFlags under the instance lock, and requestRebind
 * then schedules a pass. executeBindings takes and clears those bits before pushing values to the
 * views; bit 0x1 stands for item and 0x2 for a full refresh.
 */
package com.media.blued_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSetAvatarBindingImpl extends ItemSetAvatarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-mapped views, so mapBindings finds all three
        // views by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2, so the
     * first pass binds everything.
     */
    private long mDirtyFlags = -1L;
    public ItemSetAvatarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the view array: index 0 is the root, 1 is ivAvatar and 2 is ivCover.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSetAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single slot that setItem uses to observe the item.
        super(bindingComponent, root, 1
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags used to locate the views, so they are not mapped again.
        this.ivAvatar.setTag(null);
        this.ivCover.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them; 0x2 alone is enough because
                // executeBindings tests the 0x3 mask.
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
        // 2 is the variable id for item, the same id setItem passes to notifyPropertyChanged; any
        // other id returns false and changes nothing.
        if (2 == variableId) {
            setItem((com.media.blued_app.entity.AvatarItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.media.blued_app.entity.AvatarItem Item) {
        // Registers the new item as observable local field 0 before storing it, so its later
        // changes reach onFieldChange.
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
                return onChangeItem((com.media.blued_app.entity.AvatarItem) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with fieldId 0 marks item dirty and returns true; every other field
     * id is ignored.
     */
    private boolean onChangeItem(com.media.blued_app.entity.AvatarItem Item, int fieldId) {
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
            // The flags are taken and cleared under the lock, so a change made during this pass
            // sets fresh bits and gets a rebind of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemChecked = false;
        java.lang.String itemImg = null;
        com.media.blued_app.entity.AvatarItem item = mItem;
        int itemCheckedViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, checked stays false and img stays null, so the cover is hidden
                // and null is passed to loadImage.
                if (item != null) {
                    // read item.checked
                    itemChecked = item.isChecked();
                    // read item.img
                    itemImg = item.getImg();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemChecked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.checked ? View.VISIBLE : View.GONE
                itemCheckedViewVISIBLEViewGONE = ((itemChecked) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: an item with checked true and image string s gives loadImage(ivAvatar, s,
        // false) with ivCover VISIBLE; the same item with checked false gives GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            com.media.blued_app.binding.BindingKt.loadImage(this.ivAvatar, itemImg, false);
            this.ivCover.setVisibility(itemCheckedViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
