/*
 * Fills an AI home video item from an AiHomeVideo: the cover image, pay icon, a label, the
 * duration and the name. The constructor locates six views by tag, clears those tags and marks
 * everything stale. setItem stores the item, sets bit 0x1, notifies property 2 and asks for a
 * rebind. executeBindings later takes and clears the flags under the lock and, if bit 0x1 or 0x2
 * is set, reads the item once and writes every view. mDirtyFlags is shared by the setter,
 * invalidateAll and executeBindings, and every access to it synchronizes on this object.
 */
package com.media.blued_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemAiHomeVideoBindingImpl extends ItemAiHomeVideoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all six views, slots 0 to 5, are located through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemAiHomeVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAiHomeVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Tags are cleared once mapping is done so that later lookups do not mistake these views
        // for unbound ones.
        this.imgCover.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means everything is stale. It replaces any other pending bits.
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
            setItem((com.media.blued_app.entity.AiHomeVideo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.media.blued_app.entity.AiHomeVideo Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 records a changed item. OR-ing keeps a pending 0x2 in place.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about property 2 before the rebind is scheduled.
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
            // Taking the flags and clearing them inside one lock means a setItem that runs during
            // the view writes sets new bits and forces another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once into a local, so every view is filled from the same object even if
        // setItem runs meanwhile.
        com.media.blued_app.entity.AiHomeVideo item = mItem;
        java.lang.String itemCover = null;
        int itemPayIcon = 0;
        java.lang.String itemDisplayDuration = null;
        java.lang.String itemClick = null;
        java.lang.String itemName = null;
        java.lang.String itemClickText = null;
        boolean clickTextEmpty = false;

        // Mask 0x3 matches either a changed item (0x1) or a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // For a null item the strings stay null and the pay icon stays 0, so the views get
                // null text and resource id 0.
                if (item != null) {
                    // read item.cover
                    itemCover = item.getCover();
                    // read item.displayDuration()
                    itemDisplayDuration = item.displayDuration();
                    // read item.clickText
                    itemClickText = item.getClickText();
                    // read item.name
                    itemName = item.getName();
                    // read item.payIcon()
                    itemPayIcon = item.payIcon();
                }


                // read TextUtils.isEmpty(item.clickText)
                clickTextEmpty = android.text.TextUtils.isEmpty(itemClickText);


                // 0x4 marks the branch that shows the click value and 0x8 the branch that shows
                // clickText. These bits exist only in the local copy.
                if((dirtyFlags & 0x3L) != 0) {
                    if(clickTextEmpty) {
                            dirtyFlags |= 0x4L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // from here on true when item.clickText is not empty
                clickTextEmpty = clickTextEmpty ^ true;
        }
        if ((dirtyFlags & 0x4L) != 0) {

                // read item.click
                itemClick = item != null ? item.getClick() + "" : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.media.blued_app.binding.BindingKt.loadImage(this.imgCover, itemCover, false);
            com.media.blued_app.binding.BindingKt.setImageRes(this.mboundView2, itemPayIcon);
            // Example: clickText "Hot" shows "Hot", while a null or empty clickText with a click
            // of 120 shows "120".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, clickTextEmpty ? itemClickText : itemClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemDisplayDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
