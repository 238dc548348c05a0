/*
 * Fills a short-drama row from a MediaItem: the cover goes to imgCover, the icon resource to an
 * ImageView with no public field, the name to txtName and a count text to countView. The count
 * shows the item's clickText when it is non-empty and otherwise its click value turned into a
 * string. setItem and invalidateAll mark bits in mDirtyFlags under the instance lock and request a
 * rebind. executeBindings takes and clears the bits, computes every value, then writes all four
 * views together. The item is not observed, so edits inside it appear only after another setItem
 * or invalidateAll.
 */
package com.media.blued_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.mediaapp.main.R;

public class ItemShortDramaBindingImpl extends ItemShortDramaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ratio_holder and flex_tags are found by id at array slots 5 and 6, while the other views
        // are found by their binding tags; neither id-mapped view is given a value in
        // executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ratio_holder, 5);
        sViewsWithIds.put(R.id.flex_tags, 6);
    }
    @NonNull
    private final android.widget.ImageView mboundView2;

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;
    public ItemShortDramaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: 0 is the root, 1 imgCover, 2 the icon ImageView, 3 countView, 4 txtName, 5
        // ratioHolder and 6 flexTags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemShortDramaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange declines every
        // report.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.google.android.flexbox.FlexboxLayout) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.Space) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // Only the tagged views need their tags cleared; the id-mapped views are left as they are.
        this.countView.setTag(null);
        this.imgCover.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.root.setTag(null);
        this.txtName.setTag(null);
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
        // Id 2 is item, the same id setItem announces through notifyPropertyChanged; any other id
        // returns false.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemClickText = null;
        java.lang.String itemCover = null;
        com.media.blued_app.entity.MediaItem item = mItem;
        boolean itemClickTextUtilsIsEmptyItemClickText = false;
        java.lang.String itemClickTextUtilsValueOrDefaultItemClickEmpty = null;
        java.lang.String itemClickText1 = null;
        int itemIcon2 = 0;
        java.lang.String itemName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves cover, clickText and name null and the icon 0.
                if (item != null) {
                    // read item.cover
                    itemCover = item.getCover();
                    // read item.icon2
                    itemIcon2 = item.getIcon2();
                    // read item.clickText
                    itemClickText = item.getClickText();
                    // read item.name
                    itemName = item.getName();
                }


                // read TextUtils.isEmpty(item.clickText)
                itemClickTextUtilsIsEmptyItemClickText = android.text.TextUtils.isEmpty(itemClickText);
                // In the local copy, 0x4 means clickText is empty and the fallback from item.click
                // must be computed, while 0x8 means clickText is used as it is.
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemClickTextUtilsIsEmptyItemClickText) {
                            dirtyFlags |= 0x4L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }
        // The fallback is built only in the empty case, and for a null item it is the empty
        // string.
        if ((dirtyFlags & 0x4L) != 0) {

                // read item.click
                itemClickTextUtilsValueOrDefaultItemClickEmpty = (item != null) ? item.getClick() + "" : "";
        }

        // Example: clickText null and click 120 give countView "120"; clickText "Hot" gives "Hot",
        // and click is never read.
        if ((dirtyFlags & 0x3L) != 0) {

                // click text when present, otherwise the value derived from item.click
                itemClickText1 = ((itemClickTextUtilsIsEmptyItemClickText) ? (itemClickTextUtilsValueOrDefaultItemClickEmpty) : (itemClickText));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, itemClickText1);
            com.media.blued_app.binding.BindingKt.loadImage(this.imgCover, itemCover, false);
            // Receives 0 as the icon id when item is null.
            com.media.blued_app.binding.BindingKt.setImageRes(this.mboundView2, itemIcon2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, itemName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
