/*
 * Fills the item_chat_log_system views from a MessageBean. The constructor pulls the four views
 * out of the root, marks the binding dirty and requests a rebind; setItem stores the bean, sets
 * bit 0x1 and requests another rebind. executeBindings takes and clears the dirty bits under the
 * object lock. If bit 0x1 or 0x2 is set, it loads the portrait from headImg, passes the content
 * string both to the image loader and to the text view, and shows whichever of the two matches
 * isImage.
 */
package com.media.blued_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemChatLogSystemBindingImpl extends ItemChatLogSystemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts as -1 (all bits set) and is then replaced by invalidateAll in the constructor; every
   * read and write of it happens inside synchronized(this).
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemChatLogSystemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects 4 views into an array: index 0 is the root layout, 1 the portrait, 2
    // the text and 3 the content image, which is how the casts below use them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemChatLogSystemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields are tracked, so in this class only setItem and invalidateAll set dirty
    // bits.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (io.github.armcha.autolink.AutoLinkTextView) bindings[2]
        );
    // mapBindings found these views through their tags, and the tags are cleared once the views
    // are held in fields.
    this.ivContentImage.setTag(null);
    this.ivPortrait.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial -1 with only the full-refresh bit, so the first executeBindings
        // runs even before any item is set.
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
    // 2 is the same id that setItem reports to notifyPropertyChanged; any other id returns false
    // to signal that the variable is not in this layout.
    if (2 == variableId) {
      setItem((com.media.blued_app.entity.message.MessageBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.media.blued_app.entity.message.MessageBean Item) {
    this.mItem = Item;
    synchronized(this) {
      // ORs the bit in rather than assigning it, so a pending 0x2 refresh is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no tracked fields, every local field id returns false and causes no rebind.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and resets the bits under the lock; a setItem that arrives during the pass sets a
      // fresh bit and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        com.media.blued_app.entity.message.MessageBean item = mItem;
        java.lang.String headImg = null;
        java.lang.String itemContent = null;
        boolean itemIsImage = false;
        int itemIsImageContentImageVisibilityGoneTvContentVisibilityVisible = 0;
        int itemIsImageContentImageVisibilityVisibleTvContentVisibilityGone = 0;

        // 0x3 covers both an item change (0x1) and a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // For a null item, headImg and content stay null and isImage stays false, so the
                // text view is shown and the image is hidden.
                if (item != null) {
                    // read item.headImg
                    headImg = item.getHeadImg();
                    // read item.content
                    itemContent = item.getContent();
                    // read item.isImage
                    itemIsImage = item.isImage();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsImage) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }


                // read item.isImage ? View.GONE : View.VISIBLE
                itemIsImageContentImageVisibilityGoneTvContentVisibilityVisible = ((itemIsImage) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read item.isImage ? View.VISIBLE : View.GONE
                itemIsImageContentImageVisibilityVisibleTvContentVisibilityGone = ((itemIsImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    // Example: isImage true gives ivContentImage VISIBLE and tvContent GONE; false gives the
    // reverse.
    if ((dirtyFlags & 0x3L) != 0) {

      this.ivContentImage.setVisibility(itemIsImageContentImageVisibilityVisibleTvContentVisibilityGone);
      com.media.blued_app.binding.BindingKt.loadImage(this.ivContentImage, itemContent, false);
      com.media.blued_app.binding.BindingKt.loadImage(this.ivPortrait, headImg, false);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemContent);
      this.tvContent.setVisibility(itemIsImageContentImageVisibilityGoneTvContentVisibilityVisible);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
