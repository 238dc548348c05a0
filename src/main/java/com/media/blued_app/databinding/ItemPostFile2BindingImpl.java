/*
 * Binds a PostFileItem to the item_post_file2 views. The image is loaded into imgCommunitySingle,
 * and the pause icon is shown only for video files. setItem sets bit 0x1 and invalidateAll sets
 * 0x2; each then requests a rebind. executeBindings clears the flags, reads the item and applies
 * both values. The item is not observed, so changes inside an item already set reach the views
 * only after setItem or invalidateAll runs again.
 */
package com.media.blued_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.media.blued_app.binding.BindingKt;
import com.media.blued_app.entity.PostFileItem;

public class ItemPostFile2BindingImpl extends ItemPostFile2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views with ids only, so every slot comes from a bound view.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemPostFile2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root in slot 0, the image in slot 1 and the pause icon in slot 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPostFile2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is registered for observation, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.imgCommunitySingle.setTag(null);
        this.ivPause.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 on its own passes the 0x3 test in executeBindings, so both views are
                // rewritten.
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
        // 2 is the item variable's id. Any other id returns false and changes nothing.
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
        // There is no updateRegistration here, unlike the detail binding, so only a new setItem
        // call triggers a rebind.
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setItem call made during binding schedule another
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemImage = null;
        int itemVideoViewVISIBLEViewGONE = 0;
        PostFileItem item = mItem;
        boolean itemVideo = false;

        // With a null item the image stays null and video stays false, so loadImage receives null
        // and the pause icon is hidden.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.image
                    itemImage = item.getImage();
                    // read item.video
                    itemVideo = item.isVideo();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemVideo) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read item.video ? View.VISIBLE : View.GONE
                itemVideoViewVISIBLEViewGONE = (itemVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The app's loadImage adapter receives the image string and the false flag unchanged.
            BindingKt.loadImage(this.imgCommunitySingle, itemImage, false);
            this.ivPause.setVisibility(itemVideoViewVISIBLEViewGONE);
        }
    }
    /**
     * Every bit is set at first. The constructor's invalidateAll then narrows them to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.video false
        flag 3 (0x8L): item.video true
    flag mapping end*/
}
