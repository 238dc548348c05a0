/*
 * Declares the data-binding type for the item_classify layout: a single BLTextView plus one
 * bindable FilterItem variable named item. Every static inflate and bind overload hands the
 * item_classify layout id to ViewDataBinding's inflateInternal or bind, and substitutes
 * DataBindingUtil's default component when none is given. setItem is abstract, and a concrete
 * subclass writes the item's values into the text view.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.media.blued_app.entity.FilterItem;
import com.noober.background.view.BLTextView;

import net.media.app.R;

public abstract class ItemClassifyBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView txt;

  /**
   * Set by the subclass's setItem and returned unchanged by getItem; it is null before any item is
   * set.
   */
  @Bindable
  protected FilterItem mItem;

  /**
   * _localFieldCount tells the base class how many observable values the subclass watches.
   */
  public ItemClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView txt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txt = txt;
  }

  public abstract void setItem(@Nullable FilterItem item);

  @Nullable
  public FilterItem getItem() {
    return mItem;
  }

  /**
   * Inflates with no parent and without attaching, via the component overload.
   */
  @NonNull
  public static ItemClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component. The plain overloads pass the default
   * one.
   */
  @NonNull
  @Deprecated
  public static ItemClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClassifyBinding>inflateInternal(inflater, R.layout.item_classify, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemClassifyBinding>inflateInternal(inflater, R.layout.item_classify, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_classify; the two-argument overload casts whatever
   * binding that layout id yields to this type.
   */
  public static ItemClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemClassifyBinding)bind(component, view, R.layout.item_classify);
  }
}
