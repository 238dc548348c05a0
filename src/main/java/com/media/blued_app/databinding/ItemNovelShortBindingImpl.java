/*
 * Fills an item_novel_short row from a MediaItem. The comics image is loaded into the cover, icon2
 * becomes the pay-type image, the sound icon is shown only for audio items, and the category name,
 * name and subtitle go to three text views. The constructor maps seven bound views, so no id
 * lookup is needed; the BLTextView in slot 6 is kept only in this class. setItem and invalidateAll
 * set dirty bits and request a rebind. executeBindings takes and clears the bits under the lock,
 * reads six item values and writes all six views in one step.
 */
package com.media.blued_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemNovelShortBindingImpl extends ItemNovelShortBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is found by id alone; all seven slots come from the layout's bound views.
        sViewsWithIds = null;
    }
    @NonNull
    private final com.noober.background.view.BLTextView mboundView6;

    public ItemNovelShortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots: 0 root, 1 cover, 2 sound icon, 3 pay-type icon, 4 name, 5
        // subtitle and 6 category text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemNovelShortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to ivPayType before slot 2 goes to ivSound, because the arguments follow the
        // superclass's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.imgCover.setTag(null);
        this.ivPayType.setTag(null);
        this.ivSound.setTag(null);
        // The category text view is held here because ItemNovelShortBinding has no field for it.
        this.mboundView6 = (com.noober.background.view.BLTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.root.setTag(null);
        this.txtName.setTag(null);
        this.txtSubTitle.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so the first pass writes every view, even with a null item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces all bits, including the all-ones start value of the field.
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
        // Id 2 is the item variable. Any other id returns false and changes nothing.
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
            // OR keeps any pending 0x2 alongside the item bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // Listeners are told about property 2, and then a later executeBindings is scheduled.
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
            // A setItem that runs after this clear sets new bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSubTitle = null;
        com.media.blued_app.entity.MediaItem item = mItem;
        boolean itemIsAudio = false;
        // These are the values used when item is null: isAudio false, icon 0 and all strings null.
        int itemIcon2 = 0;
        int itemIsAudioViewVISIBLEViewGONE = 0;
        java.lang.String itemComicsImg = null;
        java.lang.String itemCategoryName = null;
        java.lang.String itemName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // Example: a null item gives itemIsAudio false, so ivSound becomes GONE,
                // setImageRes receives 0, and the cover URL and the three texts are null.
                if (item != null) {
                    // read item.isAudio()
                    itemIsAudio = item.isAudio();
                    // read item.icon2
                    itemIcon2 = item.getIcon2();
                    // read item.categoryName
                    itemCategoryName = item.getCategoryName();
                    // read item.name
                    itemName = item.getName();
                    // read item.comicsImg
                    itemComicsImg = item.getComicsImg();
                    // read item.subTitle
                    itemSubTitle = item.getSubTitle();
                }

                if ((dirtyFlags & 0x3L) != 0) {
                    if(itemIsAudio) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                    // read item.isAudio() ? View.VISIBLE : View.GONE
                    itemIsAudioViewVISIBLEViewGONE = ((itemIsAudio) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All six views are written together whenever either tracked bit was set, even if only one
        // item value changed.
        if ((dirtyFlags & 0x3L) != 0) {
            com.media.blued_app.binding.BindingKt.loadImage(this.imgCover, itemComicsImg, false);
            com.media.blued_app.binding.BindingKt.setImageRes(this.ivPayType, itemIcon2);
            // GONE also removes the icon's space from the layout, not just its pixels.
            this.ivSound.setVisibility(itemIsAudioViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubTitle, itemSubTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
