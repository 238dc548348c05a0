/*
 * Fills a followed-media tile from a MediaItem, sending the cover URL to the image loader and the
 * duration text to the text view. setItem keeps the item and sets dirty bit 0x1, invalidateAll
 * sets bit 0x2, and both request a rebind. executeBindings takes and clears the bits under the
 * lock and writes both views when either bit is set. Changes made inside the item after setItem
 * are not observed.
 */
package com.media.blued_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemMediaFollowShortBindingImpl extends ItemMediaFollowShortBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public ItemMediaFollowShortBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three views: the root in slot 0, the cover in slot 1 and the duration in slot 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemMediaFollowShortBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, so no listener is ever registered on the item.
    super(bindingComponent, root, 0
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    this.imgCover.setTag(null);
    this.root.setTag(null);
    this.txtDuration.setTag(null);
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
      setItem((com.media.blued_app.entity.MediaItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.media.blued_app.entity.MediaItem Item) {
    // There is no registration here, so changing fields on the same item does not refresh the
    // tile. Call setItem again or invalidateAll to redraw it.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered, so there are no field changes to handle.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing under the lock means a setItem made during binding sets the bits
      // again and causes another pass.
      mDirtyFlags = 0;
    }
    com.media.blued_app.entity.MediaItem Item = mItem;
    java.lang.String itemDurationText = null;
    java.lang.String itemCover = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null item leaves both values null, so the cover loader and the text view receive null.
        if (Item != null) {
          // read item.durationText
          itemDurationText = Item.getDurationText();
          // read item.cover
          itemCover = Item.getCover();
        }
    }

    if ((dirtyFlags & 0x3L) != 0) {

      com.media.blued_app.binding.BindingKt.loadImage(this.imgCover, itemCover, false);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDuration, itemDurationText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
