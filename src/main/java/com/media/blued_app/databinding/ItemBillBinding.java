/*
 * Abstract data binding for the item_bill row, holding three text views (time, title, txt) and a
 * BillLog in mItem. The inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.item_bill, and those without a component use DataBindingUtil.getDefaultComponent(). The
 * bind overloads reuse that layout id. ItemBillBindingImpl only stores the log passed to setItem,
 * so the three public text views are what calling code writes to.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.media.blued_app.entity.BillLog;

import net.media.app.R;

public abstract class ItemBillBinding extends ViewDataBinding {
  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txt;

  /**
   * Holds whatever setItem last stored; getItem returns it and nothing in the binding pass reads
   * it.
   */
  @Bindable
  protected BillLog mItem;

  public ItemBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView time, TextView title, TextView txt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.time = time;
    this.title = title;
    this.txt = txt;
  }

  public abstract void setItem(@Nullable BillLog item);

  @Nullable
  public BillLog getItem() {
    return mItem;
  }

  /**
   * The parent is used for layout parameters, and the row is added to it only when attachToRoot is
   * true.
   */
  @NonNull
  public static ItemBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBillBinding inflate(@NonNull LayoutInflater inflater) {
    // This resolves to the overload that takes a component: no parent, unattached, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBillBinding>inflateInternal(inflater, R.layout.item_bill, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBillBinding>inflateInternal(inflater, R.layout.item_bill, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_bill layout, since the result is cast to this
   * type.
   */
  public static ItemBillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBillBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBillBinding)bind(component, view, R.layout.item_bill);
  }
}
