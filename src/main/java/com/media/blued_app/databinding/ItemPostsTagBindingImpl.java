/*
 * Implements the item_posts_tag binding. It stores the inflated views in the base-class fields,
 * tracks what has changed in a bit mask of dirty flags, and copies TagItem values into the views
 * in executeBindings. setItem or invalidateAll sets a flag and requests a rebind. executeBindings
 * then reads and clears the flags under the lock and applies the cover image, the visibility of
 * the pay and VIP icons, the name, and the post-count text. The item is also registered as
 * observed local field 0, so changes reported by the item itself mark the binding dirty through
 * onFieldChange.
 */
package com.media.blued_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.app.resources.R;

public class ItemPostsTagBindingImpl extends ItemPostsTagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding expression are found by id. The guideline goes into slot 6,
        // after the tagged views in slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 6);
    }

    public ItemPostsTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one per view. The indices match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPostsTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // These views were found by tag during mapping, and their tags are cleared once the
        // references are stored.
        this.imgCover.setTag(null);
        this.ivPayIcon.setTag(null);
        this.ivVipIcon.setTag(null);
        this.root.setTag(null);
        this.txt1.setTag(null);
        this.txt2.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings applies every value, even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means everything is stale. Assigning instead of OR-ing drops other
                // pending bits, which is harmless because every check tests the 0x3 mask and so
                // includes 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones starting value, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the item. Any other id is refused and returns false, so the caller can
        // tell the value was not consumed.
        if (2 == variableId) {
            setItem((com.media.blued_app.entity.TagItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.media.blued_app.entity.TagItem Item) {
        // Registers the new item as observed local field 0, the single local field the constructor
        // declared, and replaces any earlier registration.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.media.blued_app.entity.TagItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.media.blued_app.entity.TagItem Item, int fieldId) {
        // Only a change reported with field id 0 marks the item dirty and returns true. Any other
        // id returns false and leaves the flags unchanged.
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
        // Copies and clears the flags under the lock, so a setItem that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ivVipIconVisibility = 0;
        java.lang.String itemPostCount = null;
        java.lang.String txt2ItemPostCountJavaLangStringIndividualPostSpinner = null;
        com.media.blued_app.entity.TagItem item = mItem;
        java.lang.String itemName = null;
        java.lang.String itemImg = null;
        boolean itemIsPay = false;
        int ivPayIconVisibility = 0;
        boolean itemIsVip = false;

        // Mask 0x3 covers both the item-changed bit and the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, every value keeps its default: the strings stay null and both
                // flags stay false.
                if (item != null) {
                    // read item.isPay()
                    itemIsPay = item.isPay();
                    // read item.name
                    itemName = item.getName();
                    // read item.postCount
                    itemPostCount = item.getPostCount();
                    // read item.img
                    itemImg = item.getImg();
                    // read item.isVip()
                    itemIsVip = item.isVip();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsPay) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsVip) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read item.isPay() ? View.VISIBLE : View.GONE
                ivPayIconVisibility = ((itemIsPay) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read (item.postCount) + (@{"个帖子"})
                txt2ItemPostCountJavaLangStringIndividualPostSpinner = itemPostCount + "个帖子";


                // read item.isVip() ? View.VISIBLE : View.GONE
                ivVipIconVisibility = ((itemIsVip) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All five view updates run together, so a dirty item refreshes the whole row at once.
        if ((dirtyFlags & 0x3L) != 0) {
            com.media.blued_app.binding.BindingKt.loadImage(this.imgCover, itemImg, false);
            // For example, isPay true with isVip false shows the pay icon and sets the VIP icon to
            // GONE. A null item hides both icons.
            this.ivPayIcon.setVisibility(ivPayIconVisibility);
            this.ivVipIcon.setVisibility(ivVipIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txt1, itemName);
            // For example, a postCount of "12" shows "12" followed by the fixed suffix. With a
            // null item, Java string concatenation shows "null" followed by the suffix.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txt2, txt2ItemPostCountJavaLangStringIndividualPostSpinner);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
