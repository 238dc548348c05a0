/*
 * Drives the item_chat_log_user views from a MessageBean. The constructor maps the four views out
 * of the root, sets the full-refresh bit and requests a rebind; setItem stores the bean, adds bit
 * 0x1 and requests again. executeBindings snapshots and clears the bits under the object lock and,
 * when bit 0x1 or 0x2 is set, loads the portrait from headImg and switches between the content
 * image and the text by isImage.
 */
package com.media.blued_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemChatLogUserBindingImpl extends ItemChatLogUserBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Initially -1 and then overwritten by invalidateAll in the constructor; it is read and changed
   * only inside synchronized(this).
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemChatLogUserBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 4 mapped views sit at index 0 (root layout), 1 (portrait), 2 (text) and 3 (content
    // image), matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemChatLogUserBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No local observable fields are tracked, so only setItem and invalidateAll mark this binding
    // dirty.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (io.github.armcha.autolink.AutoLinkTextView) bindings[2]
        );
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
        // Leaves only the refresh bit, so a first pass runs even with no item set.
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
    // 2 matches the id given to notifyPropertyChanged in setItem; other ids return false because
    // this layout has no such variable.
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
      // OR keeps a pending 0x2 refresh instead of replacing it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The snapshot and reset share one lock, so a change made during the pass sets a new bit and
      // schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        com.media.blued_app.entity.message.MessageBean item = mItem;
        java.lang.String headImg = null;
        int itemIsImageTvContentVisibilityGoneIvContentImageVisibilityVisible = 0;
        int itemIsImageTvContentVisibilityVisibleIvContentImageVisibilityGone = 0;
        boolean itemIsImage = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves headImg null and isImage false, which shows the text and
                // hides the image.
                if (item != null) {
                    // read item.headImg
                    headImg = item.getHeadImg();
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
                itemIsImageTvContentVisibilityGoneIvContentImageVisibilityVisible = ((itemIsImage) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read item.isImage ? View.VISIBLE : View.GONE
                itemIsImageTvContentVisibilityVisibleIvContentImageVisibilityGone = ((itemIsImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    if ((dirtyFlags & 0x3L) != 0) {

      // Example: isImage true makes ivContentImage VISIBLE and tvContent GONE; false reverses
      // both.
      this.ivContentImage.setVisibility(itemIsImageTvContentVisibilityVisibleIvContentImageVisibilityGone);
      // The portrait goes through loadImage with true as its last argument, where the
      // system-message binding passes false.
      com.media.blued_app.binding.BindingKt.loadImage(this.ivPortrait, headImg, true);
      this.tvContent.setVisibility(itemIsImageTvContentVisibilityGoneIvContentImageVisibilityVisible);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
