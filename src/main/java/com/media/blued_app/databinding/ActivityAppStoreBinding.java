/*
 * Declares the data-binding holder for the activity_app_store layout and exposes its single
 * FrameLayout. The inflate and bind overloads without a component argument pass DataBindingUtil's
 * default component to their deprecated counterparts. Those counterparts hand the layout ID to
 * ViewDataBinding's inflateInternal or bind. The instance they return is cast here to this
 * abstract type.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.media.app.R;

public abstract class ActivityAppStoreBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  /**
   * Called by the concrete subclass with the mapped FrameLayout. _localFieldCount tells the base
   * class how many observable local fields to track.
   */
  public ActivityAppStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
  }

  @NonNull
  public static ActivityAppStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component overloads are deprecated; the non-deprecated overloads pass the default component.
   */
  @NonNull
  @Deprecated
  public static ActivityAppStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAppStoreBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_app_store, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAppStoreBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_app_store, null, false, component);
  }

  /**
   * Binds an already inflated view by forwarding the default component, mirroring the inflate
   * overloads.
   */
  public static ActivityAppStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppStoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAppStoreBinding)bind(component, view, R.layout.activity_app_store);
  }
}
