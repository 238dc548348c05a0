/*
 * Declares the typed view references and the bindable Items variable for the item_mine1 layout,
 * leaving setItem abstract for a concrete subclass. Each static factory passes the item_mine1
 * layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The overloads without a
 * component use DataBindingUtil's default component. The library then creates the concrete binding
 * for that layout.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.media.blued_app.bean.Items;

import net.media.app.R;

public abstract class ItemMine1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvUnread;

  /**
   * getItem returns this as-is. The subclass assigns it in setItem, which also marks it dirty so
   * the next binding pass rewrites the views.
   */
  @Bindable
  protected Items mItem;

  /**
   * _localFieldCount tells the base class how many observable fields the concrete binding tracks,
   * and the subclass passes 0.
   */
  public ItemMine1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, LinearLayout root, TextView tv, TextView tvUnread) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.root = root;
    this.tv = tv;
    this.tvUnread = tvUnread;
  }

  public abstract void setItem(@Nullable Items item);

  @Nullable
  public Items getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMine1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMine1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unlike the inflate overloads, this carries no NonNull annotation. The view must come from the
   * item_mine1 layout for the cast in the component overload to hold.
   */
  public static ItemMine1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMine1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the library's result to this type, relying on the item_mine1 layout id to resolve to a
    // subclass of this binding.
    return (ItemMine1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_mine1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMine1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemMine1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_mine1, null, false, component);
  }

  @Deprecated
  public static ItemMine1Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMine1Binding)ViewDataBinding.bind(component, view, R.layout.item_mine1);
  }
}
