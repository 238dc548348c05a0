/*
 * Writes a MediaItem's cover image, icon resource, name, duration text and a count label into the
 * item_media_style6 views. Dirty bits in a long say what must be redone, with bit 1 set by setItem
 * and bit 2 by invalidateAll. executeBindings reads and clears them under the object's lock and
 * then reads the item once. If either bit is set, all five views are rewritten, and the count
 * label takes the click text or, when that is empty, getClick() as a string. Only variable id 2 is
 * accepted and no observable fields are watched, so edits inside a MediaItem appear only after
 * setItem or invalidateAll.
 */
package com.media.blued_app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.blued_app.binding.BindingKt;
import com.media.blued_app.entity.MediaItem;

public class ItemMediaStyle6BindingImpl extends ItemMediaStyle6Binding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ImageView imgIcon;

  /**
   * Begins with all bits set; invalidateAll in the constructor replaces it with bit 2.
   */
  private long mDirtyFlags = -1L;

  static  {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ItemMediaStyle6BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six tagged views are located: index 0 is the root layout, 1 the cover, 2 the icon, 3 the
    // count label, 4 the duration and 5 the name.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemMediaStyle6BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView)bindings[3], (ShapeableImageView)bindings[1], (ConstraintLayout)bindings[0], (TextView)bindings[4], (TextView)bindings[5]);
    // Removes the tag through which mapBindings located each view.
    this.countView.setTag(null);
    this.imgCover.setTag(null);
    this.imgIcon = (ImageView)bindings[2];
    this.imgIcon.setTag(null);
    this.root.setTag(null);
    this.txtDuration.setTag(null);
    this.txtName.setTag(null);
    setRootTag(root);
    // Marks all bindings dirty so the first pass fills every view even without a call to setItem.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 2 matches the id setItem notifies; any other id returns false and leaves the binding
    // untouched.
    if (2 == variableId) {
      setItem((MediaItem)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setItem(@Nullable MediaItem item) {
    // Passing the same item again still sets the dirty bit and rebinds every view.
    this.mItem = item;
    synchronized(this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    String clickFallback = null;
    String durationText, name;
    long dirtyFlags = 0L;
    synchronized(this) {
      // Reading and zeroing the flags in one locked step means a setItem during this pass sets a
      // new bit and schedules another pass.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    MediaItem mItem = this.mItem;
    String cover = null;
    boolean isClick = false;
    int icon = 0;
    String clickText = null;
    long itemChanged = dirtyFlags & 0x3L;
    if (itemChanged != 0L) {
      if (mItem != null) {
        cover = mItem.getCover();
        icon = mItem.getIcon2();
        clickText = mItem.getClickText();
        name = mItem.getName();
        durationText = mItem.getDurationText();
      } else {
        durationText = null;
        name = null;
        clickText = null;
        icon = 0;
      } 
      // Null and "" count as empty alike, so a null item also takes the getClick() branch, which
      // then gives null.
      isClick = !TextUtils.isEmpty(clickText);
      // bit 8: show the click text, bit 4: fall back to getClick()
      if (itemChanged != 0L)
        if (isClick) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }  
    } else {
      durationText = null;
      name = null;
    } 
    String countText = null;
    // Bit 4 is only in this local copy, so getClick() is consulted only in a pass where the click
    // text was empty.
    if ((dirtyFlags & 0x4L) != 0L) {
      Object click = mItem != null ? mItem.getClick() : null;
      clickFallback = click != null ? click + "" : null;
    } 
    // Example: click text null and getClick() giving 7 yield countText "7", while click text "Go"
    // yields "Go" and getClick() is never read.
    long bindChanged = dirtyFlags & 0x3L;
    if (bindChanged != 0L)
      if (isClick) {
        countText = clickText;
      } else {
        countText = clickFallback;
      }  
    // If neither bit 1 nor bit 2 was set, no view is touched and earlier content stays.
    if (bindChanged != 0L) {
      TextViewBindingAdapter.setText(this.countView, countText);
      BindingKt.loadImage(this.imgCover, cover, false);
      BindingKt.setImageRes(this.imgIcon, icon);
      TextViewBindingAdapter.setText(this.txtDuration, durationText);
      TextViewBindingAdapter.setText(this.txtName, name);
    } 
  }
}
