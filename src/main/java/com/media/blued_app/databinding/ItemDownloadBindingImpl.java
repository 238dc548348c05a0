/*
 * Connects an item_download row to its base binding by finding its views through their ids under a
 * SwipeMenuLayout root. setItem only stores the item, and executeBindings only clears the dirty
 * flags, so no view is written from the item here. The flags serve hasPendingBindings and the
 * rebind that invalidateAll schedules.
 */
package com.media.blued_app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.media.blued_app.entity.MediaItem;
import com.noober.background.view.BLTextView;

import net.bqmwdlcu.kkmhukqm.R;

public class ItemDownloadBindingImpl extends ItemDownloadBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final SwipeMenuLayout mboundView0;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. mapBindings fills slots 1 to 7 from
    // these ids and puts the root in slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_cover, 1);
    sViewsWithIds.put(R.id.txt_duration, 2);
    sViewsWithIds.put(R.id.txt_title, 3);
    sViewsWithIds.put(R.id.download_progress, 4);
    sViewsWithIds.put(R.id.txt_status, 5);
    sViewsWithIds.put(R.id.btn_status, 6);
    sViewsWithIds.put(R.id.btnDelete, 7);
  }

  public ItemDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There are eight slots: the root plus the seven views listed in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemDownloadBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No local fields are observed. The slots are reordered to match the base constructor's
    // parameter order, for example slot 7 becomes btnDelete and slot 1 becomes imgCover.
    super(bindingComponent, root, 0, (FrameLayout) bindings[7], (TextView) bindings[6], (ProgressBar) bindings[4], (ShapeableImageView) bindings[1], (BLTextView) bindings[2], (TextView) bindings[5], (TextView) bindings[3]);

    this.mboundView0 = (SwipeMenuLayout) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 2 is accepted and passed to setItem; any other id returns false.
    if (2 == variableId) {
      setItem((MediaItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public void setItem(@Nullable MediaItem item) {
    this.mItem = item;
  }

  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags makes hasPendingBindings return false until invalidateAll sets bit 2
      // again.
      mDirtyFlags = 0L;
    }
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
          return true;
        }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }
}
