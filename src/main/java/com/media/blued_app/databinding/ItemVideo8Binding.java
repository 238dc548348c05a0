package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.media.blued_app.entity.UserInfo;

import net.bqmwdlcu.kkmhukqm.R;

/**
 * Binding for item_video8: the avatar and nickname of a UserInfo, with the root LinearLayout.
 */
public abstract class ItemVideo8Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout root;

  @Bindable
  protected UserInfo mItem;

  protected ItemVideo8Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  public abstract void setItem(@Nullable UserInfo item);

  @Nullable
  public UserInfo getItem() {
    return mItem;
  }

  @NonNull
  public static ItemVideo8Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideo8Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideo8Binding>inflateInternal(inflater, R.layout.item_video8, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideo8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideo8Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemVideo8Binding>inflateInternal(inflater, R.layout.item_video8, null, false, component);
  }

  public static ItemVideo8Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideo8Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVideo8Binding)bind(component, view, R.layout.item_video8);
  }
}
