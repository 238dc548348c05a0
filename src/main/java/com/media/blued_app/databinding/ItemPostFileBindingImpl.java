/*
 * Binds one PostFileItem onto a post card: it loads the image, sets the count text, and shows or
 * hides the pay icon, pause icon, count text and VIP label. setItem, or setVariable with id 2,
 * stores the item, sets dirty bit 0x1 and asks for a rebind. invalidateAll sets bit 0x2 instead.
 * executeBindings takes and clears the dirty mask under the lock, then writes to the views only
 * when 0x1 or 0x2 is set. The item is not observed, so a change inside it shows only after another
 * setItem or invalidateAll call.
 */
package com.media.blued_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemPostFileBindingImpl extends ItemPostFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // every binding starts out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPostFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the number of view slots mapBindings fills by tag. Slot 0 is the root
        // ConstraintLayout and slots 1 to 5 are the children the parent constructor takes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPostFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is registered, which is why onFieldChange
        // has nothing to handle. Slot order matters: 1 image, 4 money icon, 2 pause icon, 0 root,
        // 3 count text, 5 VIP text.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.noober.background.view.BLTextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.noober.background.view.BLTextView) bindings[3]
            , (com.noober.background.view.BLTextView) bindings[5]
            );
        // Once mapBindings has found each view by its binding tag, the tags are cleared so the
        // views' own tag slot is left free.
        this.imgCommunitySingle.setTag(null);
        this.imgIconMoney.setTag(null);
        this.ivPause.setTag(null);
        this.root.setTag(null);
        this.txtCount.setTag(null);
        this.txtPostVip.setTag(null);
        // Links the root view to this binding so that later lookups from the view return this
        // instance.
        setRootTag(root);
        // Schedules the first bind, so the views show the item's state, or the null-item defaults,
        // without any setter being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone satisfies every 0x3 check in
                // executeBindings, so a full rebind follows.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included layouts exist, so only this binding's own dirty mask decides whether
            // work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is known here. Any other id returns false so the caller can tell the variable
        // was not accepted. An object of the wrong type throws ClassCastException at the cast.
        if (2 == variableId) {
            setItem((com.media.blued_app.entity.PostFileItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.media.blued_app.entity.PostFileItem Item) {
        // The field is assigned before the dirty bit is set, so a rebind that runs next already
        // reads the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing was registered for observation, so no field change can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together under the lock means a setter that runs during the
            // bind sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemImage = null;
        int itemIsVipViewVISIBLEViewGONE = 0;
        boolean itemIsVip = false;
        boolean itemIsPay = false;
        java.lang.String itemTips = null;
        boolean itemIsVideo = false;
        int itemIsPayViewVISIBLEViewGONE = 0;
        int itemIsVideoViewVISIBLEViewGONE = 0;
        boolean javaLangStringItemTipsLength0 = false;
        int itemTipsVISIBLEGONE = 0;
        // mItem is read once so the whole pass uses one item. A null item leaves the image and
        // tips null and every flag false, which hides all four conditional views.
        com.media.blued_app.entity.PostFileItem item = mItem;

        // 0x3 covers both sources of work: 0x1 for a new item and 0x2 for invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.image
                    itemImage = item.getImage();
                    // read item.isVip
                    itemIsVip = item.isVip();
                    // read item.isPay
                    itemIsPay = item.isPay();
                    // read item.tips
                    itemTips = item.getTips();
                    // read item.isVideo
                    itemIsVideo = item.isVideo();
                }
                // Bits above 0x3 are set only on the local copy and record which side of each
                // condition was taken, for example 0x80 for VIP and 0x40 for not VIP.
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemIsVip) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read item.isVip ? View.VISIBLE : View.GONE
                itemIsVipViewVISIBLEViewGONE = ((itemIsVip) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemIsPay) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }



                // read item.isPay ? View.VISIBLE : View.GONE
                itemIsPayViewVISIBLEViewGONE = ((itemIsPay) ? (android.view.View.VISIBLE) : (android.view.View.GONE));



                // read item.tips.length() > 0
                javaLangStringItemTipsLength0 = (itemTips != null) ? ((itemTips).length() > 0) : false;
            // The count text shows only for a non-empty string. Tips "" gives length 0, so it is
            // GONE and bit 0x4 is set. Tips "12" gives VISIBLE and bit 0x8.
            if((dirtyFlags & 0x3L) != 0) {
                if(javaLangStringItemTipsLength0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsVideo) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }



                // read item.isVideo ? View.VISIBLE : View.GONE
                itemIsVideoViewVISIBLEViewGONE = ((itemIsVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read item.tips.length() > 0 ? View.VISIBLE : View.GONE
                itemTipsVISIBLEGONE = ((javaLangStringItemTipsLength0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each view write depends only on the item, so one shared mask check guards all of them.
        if ((dirtyFlags & 0x3L) != 0) {

            com.media.blued_app.binding.BindingKt.loadImage(this.imgCommunitySingle, itemImage, false);
            this.imgIconMoney.setVisibility(itemIsPayViewVISIBLEViewGONE);
            this.ivPause.setVisibility(itemIsVideoViewVISIBLEViewGONE);
            this.txtCount.setVisibility(itemTipsVISIBLEGONE);
            // The text is set even when the view is GONE. Null tips are passed straight to the
            // adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCount, itemTips);
            this.txtPostVip.setVisibility(itemIsVipViewVISIBLEViewGONE);
        }
    }
}
