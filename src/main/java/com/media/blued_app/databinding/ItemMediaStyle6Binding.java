/*
 * Holds the views of the item_media_style6 layout and the MediaItem bound to them. Instances are
 * made by inflating that layout or by wrapping a view already inflated from it. All factories pass
 * through ViewDataBinding, which produces the concrete subclass. That subclass implements setItem,
 * keeps the item in mItem and requests a refresh of the views.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ItemMediaStyle6Binding extends ViewDataBinding {
  @NonNull
  public final TextView countView;

  @NonNull
  public final ShapeableImageView imgCover;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtName;

  /**
   * Null until set; getItem returns the value that setItem in the subclass last wrote here.
   */
  @Bindable
  protected MediaItem mItem;

  /**
   * The view arguments are assigned one to one to the public final fields, and _localFieldCount
   * sizes the base class's tracking of observable fields.
   */
  public ItemMediaStyle6Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countView, ShapeableImageView imgCover, ConstraintLayout root, TextView txtDuration,
      TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countView = countView;
    this.imgCover = imgCover;
    this.root = root;
    this.txtDuration = txtDuration;
    this.txtName = txtName;
  }

  public abstract void setItem(@Nullable MediaItem item);

  @Nullable
  public MediaItem getItem() {
    return mItem;
  }

  /**
   * When attachToRoot is false, root is used only for layout parameters and the caller adds the
   * view to a parent.
   */
  @NonNull
  public static ItemMediaStyle6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMediaStyle6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_media_style6, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMediaStyle6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMediaStyle6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no container layout parameters are applied
    // to the root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_media_style6, null, false, component);
  }

  public static ItemMediaStyle6Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMediaStyle6Binding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from item_media_style6 fits here, because the cast expects this binding
    // type to come back.
    return (ItemMediaStyle6Binding)bind(component, view, R.layout.item_media_style6);
  }
}
