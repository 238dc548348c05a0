/*
 * Abstract data binding for the item_app_vertical row, which holds an icon image, a root
 * ConstraintLayout and a name text view, plus the AppItem last handed to it in mItem. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.item_app_vertical. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent(). The bind overloads
 * go through ViewDataBinding.bind with the same layout id. ItemAppVerticalBindingImpl provides
 * setItem, which stores the item and schedules the pass that writes its name and image into the
 * views.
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

import net.media.app.R;

public abstract class ItemAppVerticalBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imgIcon;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView txtName;

  /**
   * Written by setItem in the concrete class and read back by executeBindings there; null is
   * allowed and leaves the views with null text and image.
   */
  @Bindable
  protected AppItem mItem;

  public ItemAppVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imgIcon, ConstraintLayout root, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.root = root;
    this.txtName = txtName;
  }

  /**
   * Implementations must store the item in mItem and request a rebind, since getItem and
   * executeBindings both read that field.
   */
  public abstract void setItem(@Nullable AppItem item);

  @Nullable
  public AppItem getItem() {
    return mItem;
  }

  /**
   * The parent is passed through to inflation, and attachToRoot decides whether the new row is
   * added to it; the default component is used.
   */
  @NonNull
  public static ItemAppVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAppVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // This resolves to the two-argument overload that takes a component, so it inflates with no
    // parent, unattached, and with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAppVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAppVerticalBinding>inflateInternal(inflater, R.layout.item_app_vertical, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAppVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAppVerticalBinding>inflateInternal(inflater, R.layout.item_app_vertical, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_app_vertical layout; the result is cast to this
   * type.
   */
  public static ItemAppVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAppVerticalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAppVerticalBinding)bind(component, view, R.layout.item_app_vertical);
  }
}
