/*
 * Binds one AppItem to a horizontal app row: an icon, name, description and a download line.
 * setItem and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then
 * snapshots the bits, reads the item once, builds the download text and writes all four views. The
 * button is located but receives no data.
 */
package com.media.blued_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.media.blued_app.entity.AppItem;

import net.bqmwdlcu.kkmhukqm.R;

public class ItemAppHorizontalBindingImpl extends ItemAppHorizontalBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps views that have an id but no binding expression to fixed slots. Here the button goes to
   * slot 5, after the five tagged views.
   */
  private static final android.util.SparseIntArray sViewsWithIds;

  /**
   * Bit 0x1 marks an item change and bit 0x2 marks invalidateAll. Starting at -1 keeps
   * hasPendingBindings true until the first pass.
   */
  private long mDirtyFlags = -1L;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.btn, 5);
  }

  public ItemAppHorizontalBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: 0 is the root, 1 the icon, 2 the name, 3 the download text, 4 the description and
    // 5 the button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemAppHorizontalBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatButton) bindings[5], (com.google.android.material.imageview.ShapeableImageView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2]);

    // Only the tagged views have their tags cleared. The button is located by id, so it needs no
    // reset.
    this.imgIcon.setTag(null);
    this.root.setTag(null);
    this.txtDesc.setTag(null);
    this.txtDownload.setTag(null);
    this.txtName.setTag(null);
    setRootTag(root);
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
    // Only variable id 2 maps to setItem. Any other id returns false.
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
    // Notifies listeners of the item property, then schedules executeBindings.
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
    // Snapshot and reset happen under one lock, so updates made during a pass are kept for the
    // next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 变量声明
    com.media.blued_app.entity.AppItem item = mItem;
    // Holds the download text with a fixed suffix appended. If the item is null, itemDownload
    // stays null and Java string concatenation produces the word null followed by that suffix.
    java.lang.String javaLangStringItemDownloadJavaLangStringX = null;
    java.lang.String itemDownload = null;
    java.lang.String itemImage = null;
    java.lang.String itemName = null;
    java.lang.String itemDescription = null;

    // Mask 0x3 means either an item change or invalidateAll recomputes every value.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        // ⭐️ 1. 更新数据
        itemDownload = item.getDownload();
        itemImage = item.getImage();
        itemName = item.getName();
        itemDescription = item.getDescription();
      }

      // ⭐️ 2. 下载文案
      javaLangStringItemDownloadJavaLangStringX = itemDownload + "\u4e0b\u8f7d";
    }
    // ⭐️ View 增量赋值
    if ((dirtyFlags & 0x3L) != 0) {
      // When the item is null, a null image path reaches loadImage, with false as its third
      // argument.
      com.media.blued_app.binding.BindingKt.loadImage(this.imgIcon, itemImage, false);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDesc, itemDescription);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDownload,
          javaLangStringItemDownloadJavaLangStringX);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, itemName);
    }
  }
}
