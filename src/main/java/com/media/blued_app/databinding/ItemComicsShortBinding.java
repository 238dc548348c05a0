/*
 * Binds the item_comics_short layout to a MediaItem and exposes the cover image, pay-type icon,
 * root container, name and subtitle views as final fields. Instances come only from the static
 * inflate or bind methods, which pass the layout resource and the default binding component to
 * ViewDataBinding. The concrete subclass implements setItem and copies the item's values into the
 * views.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.blued_app.entity.MediaItem;

import net.bqmwdlcu.kkmhukqm.R;

public abstract class ItemComicsShortBinding extends ViewDataBinding {

  @NonNull
  public final ShapeableImageView imgCover;

  @NonNull
  public final ImageView ivPayType;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSubTitle;

  /**
   * The item shown by this row. It is null until setItem is called, and getItem returns it
   * unchanged.
   */
  @Bindable
  protected MediaItem mItem;

  /**
   * The subclass passes in these views after it finds them in the inflated tree. _localFieldCount
   * is the number of observable fields the subclass watches.
   */
  public ItemComicsShortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imgCover, ImageView ivPayType, ConstraintLayout root, TextView txtName,
      TextView txtSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCover = imgCover;
    this.ivPayType = ivPayType;
    this.root = root;
    this.txtName = txtName;
    this.txtSubTitle = txtSubTitle;
  }

  /**
   * Implementations store the item, mark it dirty and schedule a rebind instead of updating the
   * views at once.
   */
  public abstract void setItem(@Nullable MediaItem item);

  @Nullable
  public MediaItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemComicsShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Each plain overload supplies DataBindingUtil's default component and forwards to the
    // deprecated variant that takes a component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemComicsShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemComicsShortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemComicsShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null for detached inflation. The view is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemComicsShortBinding>inflateInternal(inflater, R.layout.item_comics_short, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemComicsShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemComicsShortBinding>inflateInternal(inflater, R.layout.item_comics_short, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemComicsShortBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_comics_short layout.
    return (ItemComicsShortBinding)bind(component, view, R.layout.item_comics_short);
  }
}
