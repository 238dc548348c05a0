/*
 * Declares the view references and the bindable Items variable for the item_mine2 layout: an
 * ImageView, a View named line and a LinearLayout named root. The static factories pass the
 * item_mine2 layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. When no
 * component is given, they use DataBindingUtil's default one. The concrete subclass supplies
 * setItem.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.media.blued_app.bean.Items;

import net.media.app.R;

public abstract class ItemMine2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final View line;

  /**
   * This root is a child found by id, not the layout's outer view. The subclass keeps the outer
   * LinearLayout in a separate private field.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * getItem returns this unchanged. The subclass's setItem assigns it and marks it dirty.
   */
  @Bindable
  protected Items mItem;

  public ItemMine2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, View line, LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.line = line;
    this.root = root;
  }

  public abstract void setItem(@Nullable Items item);

  @Nullable
  public Items getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload and the other convenience overloads use the default component, while the
    // Deprecated overloads below accept an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMine2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMine2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemMine2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_mine2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemMine2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_mine2, null, false, component);
  }

  @Deprecated
  public static ItemMine2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_mine2 for the cast to this type to hold.
    return (ItemMine2Binding)ViewDataBinding.bind(component, view, R.layout.item_mine2);
  }
}
