/*
 * Declares the typed view holder for an alarm item layout whose only view is a TextView and whose
 * bindable item is a plain String. The overloads without a component supply DataBindingUtil's
 * default component and delegate to the deprecated component overloads. Those overloads pass
 * R.layout.item_alarm to ViewDataBinding's inflate or bind helpers and cast the result.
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

import net.media.app.R;

public abstract class ItemAlarmBinding extends ViewDataBinding {

  /**
   * The subclass passes tv in, and _localFieldCount goes to ViewDataBinding.
   */
  public ItemAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  public final TextView tv;

  @Bindable
  protected String mItem;

  /**
   * The text reaches tv only after the implementation schedules a rebind.
   */
  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    // null before any item is set.
    return mItem;
  }

  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. attachToRoot chooses whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // The view comes back without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAlarmBinding bind(@NonNull View root) {
    // Wraps an already inflated view.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed on as given. The public overloads pass the default component.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unused")
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemAlarmBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_alarm, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unused")
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemAlarmBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_alarm, null, false, component);
  }

  @Deprecated
  @SuppressWarnings("unused")
  public static ItemAlarmBinding bind(@NonNull View root, @Nullable Object component) {
    // The cast expects a binding created for item_alarm.
    return (ItemAlarmBinding)ViewDataBinding.bind(component, root, R.layout.item_alarm);
  }
}
