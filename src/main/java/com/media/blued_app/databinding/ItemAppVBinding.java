/*
 * Declares the icon, root and name views and the item field for the item_app_v layout, along with
 * static factories that inflate or bind it. Each factory passes R.layout.item_app_v to
 * ViewDataBinding and falls back to DataBindingUtil's default component. A concrete subclass fills
 * the fields and implements setItem.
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
import com.media.blued_app.entity.AppItem;

import net.bqmwdlcu.kkmhukqm.R;

public abstract class ItemAppVBinding extends ViewDataBinding {

  @NonNull
  public final ShapeableImageView imgIcon;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView txtName;

  @Bindable
  protected AppItem mItem;

  /**
   * The views come from an inflated item_app_v layout and are stored once as final fields.
   */
  public ItemAppVBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imgIcon, ConstraintLayout root, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.root = root;
    this.txtName = txtName;
  }

  public abstract void setItem(@Nullable AppItem item);

  @Nullable
  public AppItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAppVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot decides whether the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAppVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAppVBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppVBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAppVBinding>inflateInternal(inflater, R.layout.item_app_v, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAppVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false attach, the returned root is not yet in any view hierarchy.
    return ViewDataBinding.<ItemAppVBinding>inflateInternal(inflater, R.layout.item_app_v, null, false, component);
  }

  @Deprecated
  public static ItemAppVBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view using the item_app_v layout id instead of inflating a new one.
    return (ItemAppVBinding)bind(component, view, R.layout.item_app_v);
  }
}
