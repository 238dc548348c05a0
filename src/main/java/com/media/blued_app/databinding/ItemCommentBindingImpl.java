/*
 * Fills an item_comment row from a Comment and keeps the row in step with later changes to that
 * comment. setItem registers the comment as observable field 0, stores it, sets dirty bit 0x1 and
 * requests a rebind. A change notification from the comment reaches onFieldChange and then
 * onChangeItem, which set the same bit. executeBindings reads the comment's fields, derives the
 * like-count text and the praise button's visibility, and writes these along with the avatar,
 * content, nickname and label into the views.
 */
package com.media.blued_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.media.blued_app.entity.Comment;

public class ItemCommentBindingImpl extends ItemCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts and no id table, so all six bound views are found by their
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The root ConstraintLayout at index 0 is kept only so its tag can be cleared.
     */
    private final ConstraintLayout mboundView0;
    /**
     * Every bit starts set, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1;

    public ItemCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((Comment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable Comment item) {
        // Moves the local field 0 registration to the new comment, so a replaced comment no longer
        // triggers rebinds here.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only local field; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((Comment) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(Comment item, int fieldId) {
        // Only a change reported with field id 0 marks the item dirty and returns true to request
        // a rebind. Other field ids leave the views unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets a change that arrives mid-pass set
            // a new bit and schedule another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemLove = 0;
        com.media.blued_app.entity.Comment item = mItem;
        java.lang.String itemLabel = null;
        java.lang.String itemContent = null;
        java.lang.String itemImg = null;
        java.lang.String itemNickname = null;
        boolean itemHasLove = false;
        java.lang.String itemLoveJavaLangString = null;
        boolean itemIsOfficial = false;
        int booleanToVisibilityBtnPraiseAndroidViewViewGone = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {

                    // With a null comment the locals keep their defaults: love 0 becomes the text
                    // "0", hasLove is false, the praise button stays visible, and the texts and
                    // avatar URL are null.
                    if (item != null) {
                        // read item.hasLove
                        itemHasLove = item.getHasLove();
                        // read item.love
                        itemLove = item.getLove();
                        // read item.label
                        itemLabel = item.getLabel();
                        // read item.isOfficial
                        itemIsOfficial = item.isOfficial();
                        // read item.content
                        itemContent = item.getContent();
                        // read item.img
                        itemImg = item.getImg();
                        // read item.nickname
                        itemNickname = item.getNickname();
                    }
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemIsOfficial) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read String.valueOf(item.love)
                    itemLoveJavaLangString = java.lang.String.valueOf(itemLove);
                // official comments hide the praise button
                if(itemIsOfficial) {
                    // Example: an official comment with love 12 gets the button text "12", but
                    // GONE hides the button so it takes no layout space. A non-official comment
                    // shows the button.
                    booleanToVisibilityBtnPraiseAndroidViewViewGone = View.GONE;
                } else {
                    booleanToVisibilityBtnPraiseAndroidViewViewGone = View.VISIBLE;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Praise state, like count and visibility are all written on every pass in which
            // either dirty bit is set.
            com.media.blued_app.binding.BindingKt.setHasLove(this.btnPraise, itemHasLove);
            this.btnPraise.setText(itemLoveJavaLangString);
            this.btnPraise.setVisibility(booleanToVisibilityBtnPraiseAndroidViewViewGone);
            com.media.blued_app.binding.BindingKt.loadImage(this.ivAvatar, itemImg, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, itemLabel);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites the item bit with 0x2; the 0x3 mask still binds every view.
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

    private ItemCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed. Indexes 5, 1, 4, 2 and 3 of the bindings array become
        // btnPraise, ivAvatar, tvContent, tvName and tvTime.
        super(bindingComponent, root, 1
            , (com.media.common.widget.ImageTextView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.btnPraise.setTag(null);
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        // Links this binding to the root view; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

}
