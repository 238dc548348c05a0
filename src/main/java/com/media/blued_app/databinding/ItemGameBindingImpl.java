/*
 * Shows a PostItem in the game row: a cover image, a title and two counters, where each counter
 * picks one of two item fields. setItem registers the item as observable field 0, sets bit 0x1 and
 * requests a rebind. executeBindings takes and clears the flags and reads the item. For each
 * counter it then sets one extra local bit (0x4 or 0x8 for love, 0x10 or 0x20 for click) to choose
 * which text to build. Only the chosen text is computed before all four bound views are written.
 */
package com.media.blued_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemGameBindingImpl extends ItemGameBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no ID table, every view is found from layout tags and fills slots 0 to 4, and all
        // five get setTag(null) below.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.imgCommunitySingle.setTag(null);
        // Slot 3 is the click-count TextView. It has no public field and is kept here to receive
        // the click text.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.root.setTag(null);
        this.tvLove.setTag(null);
        this.tvTitle.setTag(null);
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
        // Variable ID 2 is item. Other IDs return false, and a value that is not a PostItem fails
        // the cast.
        if (2 == variableId) {
            setItem((com.media.blued_app.entity.PostItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.media.blued_app.entity.PostItem Item) {
        // Registering at local field 0 routes the item's whole-object change to case 0 of
        // onFieldChange.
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
                return onChangeItem((com.media.blued_app.entity.PostItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.media.blued_app.entity.PostItem Item, int fieldId) {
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
            // Zeroing under the lock lets later setItem calls set fresh bits that cause another
            // pass.
            mDirtyFlags = 0;
        }
        com.media.blued_app.entity.PostItem item = mItem;
        // read item.loveRaw > 0
        boolean itemLoveRawGt0 = false;
        // read item.clickRaw > 0
        boolean itemClickRawGt0 = false;
        int itemLoveRaw = 0;
        int itemClickRaw = 0;
        java.lang.String itemTitle = null;
        java.lang.String itemImg = null;
        // text from item.love, used when item.loveRaw <= 0
        java.lang.String loveText = null;
        // text from item.click, used when item.clickRaw <= 0
        java.lang.String clickText = null;
        java.lang.String clickRawText = null;
        java.lang.String loveRawText = null;
        java.lang.String itemLoveDisplay = null;
        java.lang.String itemClickDisplay = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.loveRaw
                    itemLoveRaw = item.getLoveRaw();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.clickRaw
                    itemClickRaw = item.getClickRaw();
                    // read item.img
                    itemImg = item.getImg();
                }


                // A null item leaves both raw counts at 0, so both tests are false and the
                // fallback texts are built.
                itemLoveRawGt0 = (itemLoveRaw) > (0);
                itemClickRawGt0 = (itemClickRaw) > (0);
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemLoveRawGt0) {
                            // These choice bits live only in the local copy and are never written
                            // back to mDirtyFlags, so each pass chooses afresh.
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemClickRawGt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Example: with loveRaw 0 and an item whose love value prints as 5, the text is "5". A
            // null item gives "0".
            loveText = ((item != null) ? item.getLove() : 0) + "";
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // With a null item, 0 is passed in place of getClick.
            clickText = ((item != null) ? item.getClick() : 0) + "";
        }
        if ((dirtyFlags & 0x20L) != 0) {
            clickRawText = itemClickRaw + "";
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Example: loveRaw 12 sets bit 0x8 and gives "12", and the love field is never read.
            loveRawText = itemLoveRaw + "";
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // Only one text per counter was built, because 0x4 and 0x8 (and likewise 0x10 and
                // 0x20) are set as opposites from the same test.
                itemLoveDisplay = (itemLoveRawGt0) ? loveRawText : loveText;
                itemClickDisplay = (itemClickRawGt0) ? clickRawText : clickText;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views are written on every pass triggered by either low bit, even when the
            // counts did not change.
            com.media.blued_app.binding.BindingKt.loadImage(this.imgCommunitySingle, itemImg, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemClickDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLove, itemLoveDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.loveRaw > 0 is false
        flag 3 (0x8L): item.loveRaw > 0 is true
        flag 4 (0x10L): item.clickRaw > 0 is false
        flag 5 (0x20L): item.clickRaw > 0 is true
    flag mapping end*/
}
