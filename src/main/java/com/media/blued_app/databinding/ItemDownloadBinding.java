/*
 * Binds the item_download layout to a MediaItem and exposes the delete button, status button,
 * status text, progress bar, cover image, duration label and title as final fields. The static
 * inflate and bind methods pass the layout resource and the default binding component to
 * ViewDataBinding. A concrete subclass implements setItem and decides what a binding pass writes
 * into the views.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.blued_app.entity.MediaItem;
import com.noober.background.view.BLTextView;

import net.bqmwdlcu.kkmhukqm.R;

public abstract class ItemDownloadBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout btnDelete;

  @NonNull
  public final TextView btnStatus;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final ShapeableImageView imgCover;

  @NonNull
  public final BLTextView txtDuration;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTitle;

  /**
   * The item for this row. It is null until setItem is called.
   */
  @Bindable
  protected MediaItem mItem;

  /**
   * The subclass passes in these views after it finds them in the inflated tree. The parameter
   * order here differs from the index order used in that lookup.
   */
  public ItemDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnDelete, TextView btnStatus, ProgressBar downloadProgress,
      ShapeableImageView imgCover, BLTextView txtDuration, TextView txtStatus, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnStatus = btnStatus;
    this.downloadProgress = downloadProgress;
    this.imgCover = imgCover;
    this.txtDuration = txtDuration;
    this.txtStatus = txtStatus;
    this.txtTitle = txtTitle;
  }

  /**
   * Implementations decide whether storing the item also schedules a rebind.
   */
  public abstract void setItem(@Nullable MediaItem item);

  @Nullable
  public MediaItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the deprecated overload; the other plain
    // overloads work the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. The view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemDownloadBinding>inflateInternal(inflater, R.layout.item_download, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDownloadBinding>inflateInternal(inflater, R.layout.item_download, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for the root view of an item_download layout.
    return (ItemDownloadBinding)bind(component, view, R.layout.item_download);
  }
}
