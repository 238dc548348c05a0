/*
 * Binds a rich-content item to a row with an image view and a text view, and shows only one of the
 * two depending on the item's image flag. setItem stores the item, sets dirty bit 0x1 and requests
 * a rebind, while invalidateAll sets bit 0x2. executeBindings later takes and clears those bits
 * under the lock. It then reads the item's content and image flag and sends the same content
 * string to both the image loader and the text view.
 */
package com.media.blued_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemGameRichBindingImpl extends ItemGameRichBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public ItemGameRichBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects three views from the layout, with no included layouts or id-only views
    // declared.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemGameRichBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the root, slot 1 the image and slot 2 the text. Zero local fields means nothing
    // inside the item is observed, so only setItem or invalidateAll refresh the row.
    super(bindingComponent, root, 0
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    this.iv.setTag(null);
    this.root.setTag(null);
    this.tv.setTag(null);
    setRootTag(root);
    // The first pass runs even if setItem is never called.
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
    // Only variable id 2 is accepted. Any other id returns false, which tells the caller the
    // variable is not part of this layout.
    if (2 == variableId) {
      setItem((com.media.blued_app.entity.RichContent) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.media.blued_app.entity.RichContent Item) {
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
      mDirtyFlags = 0;
    }
    com.media.blued_app.entity.RichContent Item = mItem;
    java.lang.String contentItemGet = null;
    int itemIsImgViewGONEViewVISIBLE = 0;
    int itemIsImgViewVISIBLEViewGONE = 0;
    boolean itemIsImg = false;

    // Mask 0x3 matches either a new item (0x1) or a full invalidate (0x2).
    if ((dirtyFlags & 0x3L) != 0) {



        if (Item != null) {
          // read item.content
          contentItemGet = Item.getContent();
          // read item.isImg
          itemIsImg = Item.isImg();
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(itemIsImg) {
                dirtyFlags |= 0x28L;
          }
          else {
                dirtyFlags |= 0x14L;
          }
        }


      // image content shows the image view, text content shows the text view
      if (itemIsImg) {

          // For example, isImg true gives an image that is VISIBLE and a text that is GONE. A null
          // item leaves isImg false, so the text view is shown with null content.
          itemIsImgViewGONEViewVISIBLE = View.VISIBLE;
          itemIsImgViewVISIBLEViewGONE = View.GONE;
      } else {

          itemIsImgViewGONEViewVISIBLE = View.GONE;
          itemIsImgViewVISIBLEViewGONE = View.VISIBLE;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.iv.setVisibility(itemIsImgViewGONEViewVISIBLE);
      // The content string serves as both the image source and the text, so the hidden view still
      // receives it.
      com.media.blued_app.binding.BindingKt.loadImage(this.iv, contentItemGet, false);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, contentItemGet);
      this.tv.setVisibility(itemIsImgViewVISIBLEViewGONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
