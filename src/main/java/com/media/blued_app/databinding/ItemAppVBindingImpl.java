/*
 * Binds one AppItem to a vertical tile with an icon and a name. setItem and invalidateAll record
 * dirty bits and request a rebind. executeBindings snapshots and clears the bits under the lock,
 * reads the image and name once, and writes them to the two views. A null item passes null to both
 * views.
 */
package com.media.blued_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.media.blued_app.entity.AppItem;

public class ItemAppVBindingImpl extends ItemAppVBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;

  /**
   * Bit 0x1 marks an item change and bit 0x2 marks invalidateAll. The starting value of -1 counts
   * as pending until the first pass.
   */
  private long mDirtyFlags = -1L;
  public ItemAppVBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root at 0, the icon at 1 and the name at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemAppVBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order must match the base constructor's parameter order: icon, root, name.
    super(bindingComponent, root, 0, (com.google.android.material.imageview.ShapeableImageView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[2]);

    this.imgIcon.setTag(null);
    this.root.setTag(null);
    this.txtName.setTag(null);
    setRootTag(root);
    // Schedules the initial bind so the views start from item defaults.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2L;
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 2 is routed to setItem. Any other id returns false.
    if (2 == variableId) {
      setItem((AppItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable AppItem Item) {
    this.mItem = Item;
    synchronized (this) {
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
  @SuppressWarnings("unchecked")
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing under the lock keeps updates that arrive during a pass for the next
    // pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 变量声明
    java.lang.String itemImage = null;
    java.lang.String itemName = null;
    com.media.blued_app.entity.AppItem item = mItem;

    // Either an item change or invalidateAll falls in mask 0x3 and triggers a full recompute.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        // ⭐️ 1. 更新数据
        itemImage = item.getImage();
        itemName = item.getName();
      }
    }
    // ⭐️ View 增量赋值
    if ((dirtyFlags & 0x3L) != 0) {
      // The icon loader always gets false as its third argument. A null item means a null image
      // path reaches it.
      com.media.blued_app.binding.BindingKt.loadImage(this.imgIcon, itemImage, false);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, itemName);
    }
  }
}
