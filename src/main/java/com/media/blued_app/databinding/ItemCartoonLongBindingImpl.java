/*
 * Copies a MediaItem's values into an item_cartoon_long layout and batches the updates in a bit
 * word of dirty flags. setItem and invalidateAll set bits under the object's lock and call
 * requestRebind. executeBindings later takes a copy of the flags, clears them, reads the item once
 * and writes the count, cover, icon, duration and name. Bit 0x1 marks a new item and bit 0x2 marks
 * a full invalidation. Bits 0x4 and 0x8 exist only in the local copy and choose where the count
 * text comes from.
 */
package com.media.blued_app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.media.blued_app.binding.BindingKt;
import com.media.blued_app.entity.MediaItem;

public class ItemCartoonLongBindingImpl extends ItemCartoonLongBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final ImageView mboundView2;

  /**
   * Starts with all bits set. The constructor's invalidateAll then narrows it to 0x2, so the first
   * pass binds every view.
   */
  private long mDirtyFlags = -1L;

  public ItemCartoonLongBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects six views by index: 0 is the root, 1 the cover, 2 the unnamed icon
    // image, 3 the count, 4 the duration and 5 the name.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemCartoonLongBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    // Each mapped view's tag is cleared, and setRootTag then ties the root view to this binding.
    this.countView.setTag(null);
    this.imgCover.setTag(null);
    // This icon view has no public field, and only executeBindings writes to it, using the item's
    // icon resource.
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.root.setTag(null);
    this.txtDuration.setTag(null);
    this.txtName.setTag(null);
    setRootTag(root);
    // Schedules the first bind so that the views show the null-item state before setItem is ever
    // called.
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
      // Any bit set, including the starting 0x2, counts as pending until executeBindings clears
      // the word.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 2, the item, is accepted, and any other id returns false. A value for id 2
    // that is not a MediaItem fails at the cast.
    if (2 == variableId) {
      setItem((com.media.blued_app.entity.MediaItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable MediaItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells listeners of property 2 about the change before the rebind is scheduled.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        // The local field count is 0, so no field is observed and every call returns false.
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and zeroed under the lock. A setItem that runs during this pass
      // therefore sets fresh bits for the next pass rather than having them wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MediaItem item = mItem;
    java.lang.String countText = null;
    int itemIcon = 0;
    java.lang.String itemDurationText = null;
    java.lang.String itemClickText = null;
    boolean itemClickTextEmpty = false;
    boolean itemClickTextNotEmpty = false;
    java.lang.String itemName = null;
    java.lang.String itemClickOrEmpty = null;
    java.lang.String itemComicsImg = null;

    // Mask 0x3 matches either a new item or a full invalidation. If neither bit is set, nothing is
    // read or written.
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null item, every value stays null or 0, so the views are cleared rather than left
      // showing an old item.
      if (item != null) {
        // read item.clickText
        itemClickText = item.getClickText();
        // read item.icon
        itemIcon = item.getIcon();
        // read item.name
        itemName = item.getName();
        // read item.durationText
        itemDurationText = item.getDurationText();
        // read item.comicsImg
        itemComicsImg = item.getComicsImg();
      }


      // read TextUtils.isEmpty(item.clickText)
      itemClickTextEmpty = TextUtils.isEmpty(itemClickText);
      // Sets 0x4 to use the click value or 0x8 to use the click text. Only 0x4 is tested later.
      if((dirtyFlags & 0x3L) != 0) {
        if(itemClickTextEmpty) {
            dirtyFlags |= 0x4L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }


      // read !TextUtils.isEmpty(item.clickText)
      itemClickTextNotEmpty = !itemClickTextEmpty;
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // read item.click
      itemClickOrEmpty = (item != null) ? item.getClick() + "" : "";
    }

    if ((dirtyFlags & 0x3L) != 0) {

        // click text if present, otherwise the click value
        countText = itemClickTextNotEmpty ? itemClickText : itemClickOrEmpty;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.countView, countText);
      BindingKt.loadImage(this.imgCover, itemComicsImg, false);
      // A null item leaves itemIcon at 0, and that 0 is passed to setImageRes as it is.
      BindingKt.setImageRes(this.mboundView2, itemIcon);
      TextViewBindingAdapter.setText(this.txtDuration, itemDurationText);
      TextViewBindingAdapter.setText(this.txtName, itemName);
    }
  }
}
