/*
 * Declares the view references and the bindable Items variable for the item_mine3 layout, an
 * ImageView and a LinearLayout named root, leaving setItem abstract. Every factory method passes
 * the item_mine3 layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The
 * overloads without a component use DataBindingUtil's default one.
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

public abstract class ItemMine3Binding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout root;

  /**
   * getItem returns this as-is. Assigning it is left to the subclass's setItem.
   */
  @Bindable
  protected Items mItem;

  /**
   * _localFieldCount tells the base class how many observable fields the concrete binding tracks.
   */
  public ItemMine3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.root = root;
  }

  public abstract void setItem(@Nullable Items item);

  @Nullable
  public Items getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMine3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the Deprecated four-argument overload, supplying the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMine3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMine3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMine3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemMine3Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_mine3, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMine3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemMine3Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_mine3, null, false, component);
  }

  @Deprecated
  public static ItemMine3Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, so the view must come from the item_mine3 layout.
    return (ItemMine3Binding)ViewDataBinding.bind(component, view, R.layout.item_mine3);
  }
}
