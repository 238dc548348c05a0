/*
 * Abstract binding for the item_up layout, holding a rounded avatar image, the root
 * ConstraintLayout and the bindable UserInfo item. Factory methods inflate item_up or bind an
 * existing view through ViewDataBinding, using the default DataBindingComponent unless one is
 * passed. The subclass fills the views from the item. It also keeps the nickname TextView in a
 * private field, since this class exposes no field for it.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.blued_app.entity.UserInfo;

import net.bqmwdlcu.kkmhukqm.R;

public abstract class ItemUpBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivUserAvatar;

  /**
   * Filled by the implementation from slot 0 of its bindings array.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Set by the implementation's setItem and returned by getItem.
   */
  @Bindable
  protected UserInfo mItem;

  public ItemUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivUserAvatar, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserAvatar = ivUserAvatar;
    this.root = root;
  }

  public abstract void setItem(@Nullable UserInfo item);

  @Nullable
  public UserInfo getItem() {
    return mItem;
  }

  @NonNull
  public static ItemUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_up and returns the binding that the framework pairs with that layout.
    return ViewDataBinding.<ItemUpBinding>inflateInternal(inflater, R.layout.item_up, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach the view.
    return ViewDataBinding.<ItemUpBinding>inflateInternal(inflater, R.layout.item_up, null, false, component);
  }

  public static ItemUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_up.
    return (ItemUpBinding)bind(component, view, R.layout.item_up);
  }
}
