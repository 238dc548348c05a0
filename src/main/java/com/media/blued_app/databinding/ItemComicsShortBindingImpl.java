/*
 * Fills an item_comics_short row from a MediaItem. setItem stores the item, sets dirty bit 0x1 and
 * requests a rebind; executeBindings later reads the item's images, icons and texts and writes
 * them into six views. invalidateAll sets bit 0x2, and the constructor calls it, so the first pass
 * binds every view even before an item is set. mDirtyFlags is read and written under the instance
 * lock, so a setter on one thread and a rebind pass on another do not lose bits.
 */
package com.media.blued_app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.media.blued_app.entity.MediaItem;
import com.noober.background.view.BLTextView;

public class ItemComicsShortBindingImpl extends ItemComicsShortBinding {

    /**
     * Both stay null: there are no included layouts and no id-to-index table, so mapBindings finds
     * the seven bound views only through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * These two bound views have no public field in the base class: an icon image at index 2 and a
     * category label at index 6.
     */
    private final ImageView mboundView2;
    private final BLTextView mboundView6;
    /**
     * Every bit starts set, so hasPendingBindings reports true until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1;

    public ItemComicsShortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the only id this binding accepts. Any other id returns false, so the
        // caller knows the value was not applied.
        if (2 == variableId) {
            setItem((MediaItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable MediaItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding with the same id 2 that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The item is never registered as observable here, so only setItem or invalidateAll can
        // trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step. A setItem that arrives during
            // the pass sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemIcon2 = 0;
        java.lang.String itemName = null;
        int itemComicsIcon = 0;
        java.lang.String itemCategory = null;
        java.lang.String itemComicsImg = null;
        com.media.blued_app.entity.MediaItem item = mItem;
        java.lang.String itemSubTitle = null;

        // Either the item bit or the invalidate bit makes the pass read the item. With a null item
        // every local keeps its default, so the images get null and 0 and the texts get null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.icon2
                    itemIcon2 = item.getIcon2();
                    // read item.name
                    itemName = item.getName();
                    // read item.comicsIcon
                    itemComicsIcon = item.getComicsIcon();
                    // read item.category
                    itemCategory = item.getCategory();
                    // read item.comicsImg
                    itemComicsImg = item.getComicsImg();
                    // read item.subTitle
                    itemSubTitle = item.getSubTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All six views are written together whenever either dirty bit is set; there is no
            // per-view check for changes.
            com.media.blued_app.binding.BindingKt.loadImage(this.imgCover, itemComicsImg, false);
            com.media.blued_app.binding.BindingKt.setImageRes(this.ivPayType, itemIcon2);
            com.media.blued_app.binding.BindingKt.setImageRes(this.mboundView2, itemComicsIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubTitle, itemSubTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs, so any pending item bit is replaced by 0x2. The
                // 0x3 check still rebinds every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private ItemComicsShortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are watched. Indexes 1, 3, 0, 4 and 5 of the bindings array become
        // imgCover, ivPayType, root, txtName and txtSubTitle.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find the views.
        this.imgCover.setTag(null);
        this.ivPayType.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (com.noober.background.view.BLTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.root.setTag(null);
        this.txtName.setTag(null);
        this.txtSubTitle.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can return it for that view
        // later.
        setRootTag(root);
        invalidateAll();
    }
}
