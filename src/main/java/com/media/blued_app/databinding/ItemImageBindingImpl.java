/*
 * Fills the image post row from a PostItem: cover image, title, an image-count label and a click
 * figure. setItem registers the item for change callbacks, so an all-properties change on it sets
 * dirty bit 0x1, just as a new item does. invalidateAll uses bit 0x2 instead. executeBindings
 * reads and clears the bits, builds the strings and writes them to the views in one pass. Bits 0x4
 * and 0x8 are set only inside executeBindings, to choose which click string gets built.
 */
package com.media.blued_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemImageBindingImpl extends ItemImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public ItemImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five views are mapped. The slot order is root, image, name, label, category, matching the
    // super call below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field: the item itself, observed at registration slot 0.
    super(bindingComponent, root, 1
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.noober.background.view.BLTextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (com.noober.background.view.BLTextView) bindings[2]
        );
    this.imgCommunitySingle.setTag(null);
    this.root.setTag(null);
    this.tvCate.setTag(null);
    this.tvLabel.setTag(null);
    this.tvName.setTag(null);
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
    // Moves the change listener from the previous item to this one, so a property change inside it
    // calls onFieldChange with local id 0.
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
    switch (fieldId) {
      // Field id 0 means all properties changed. Other field ids return false without marking the
      // row dirty.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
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
    com.media.blued_app.entity.PostItem Item = mItem;
    java.lang.String stringValueOfItemClick = null;
    java.lang.String itemClick = null;
    int itemClickRaw = 0;
    java.lang.String itemImg = null;
    java.lang.String itemClickRawInt = null;
    java.lang.String itemImgCountItemGetImgCount = null;
    java.lang.String itemTitle = null;
    java.lang.String itemLabel = null;
    java.lang.String itemCate = null;
    boolean itemClickRawPositive = false;

    if ((dirtyFlags & 0x3L) != 0) {



        if (Item != null) {
          // read item.img
          itemImg = Item.getImg();
          // read item.imgCount
          itemImgCountItemGetImgCount = Item.getImgCount();
          // read item.title
          itemTitle = Item.getTitle();
          // read item.clickRaw
          itemClickRaw = Item.getClickRaw();
        }

        // The label wraps the image count between a fixed prefix and suffix, so a count of "9"
        // gives prefix + "9" + suffix.
        itemLabel = ("全" + itemImgCountItemGetImgCount);
        itemLabel = (itemLabel + "张");
        // A click count of 0 or below falls back to the item's click text.
        itemClickRawPositive = itemClickRaw > 0;
        if((dirtyFlags & 0x3L) != 0) {
          // Only one of bits 0x8 and 0x4 is set, so only the needed click string is built below. A
          // clickRaw of 120 sets 0x8 and yields "120"; a clickRaw of 0 sets 0x4 and reads getClick
          // instead.
          if(itemClickRawPositive) {
                dirtyFlags |= 0x8L;
          }
          else {
                dirtyFlags |= 0x4L;
          }
        }
    }
    // getClick is read only on this path, not in the block above.
    if ((dirtyFlags & 0x4L) != 0) {



        if (Item != null) {
          // read item.click
          itemClick = Item.getClick();
        }

        stringValueOfItemClick = ("" + itemClick);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // Concatenating with an empty string turns the int into its decimal text.
        itemClickRawInt = ("" + itemClickRaw);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // the raw click count when positive, otherwise the formatted click text
        itemCate = itemClickRawPositive ? itemClickRawInt : stringValueOfItemClick;
    }

    if ((dirtyFlags & 0x3L) != 0) {

      // All four views are written together whenever the item changed or everything was
      // invalidated.
      com.media.blued_app.binding.BindingKt.loadImage(this.imgCommunitySingle, itemImg, false);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCate, itemCate);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, itemLabel);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
