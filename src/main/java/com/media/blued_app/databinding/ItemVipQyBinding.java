/*
 * Abstract data binding base for a row with an icon and two texts, showing one Right item. The
 * inflate and bind overloads all pass the item_vip_qy layout to the library's inflateInternal or
 * bind, which return the concrete subclass. Subclasses must implement setItem and fill mItem.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.media.blued_app.entity.Right;

import net.bqmwdlcu.kkmhukqm.R;

public abstract class ItemVipQyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  /**
   * Filled only through the subclass's setItem; getItem returns null until then.
   */
  @Bindable
  protected Right mItem;

  public ItemVipQyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, TextView tvDes, TextView tvName) {
    // _localFieldCount sets how many observable slots the base class keeps for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tvDes = tvDes;
    this.tvName = tvName;
  }

  public abstract void setItem(@Nullable Right item);

  @Nullable
  public Right getItem() {
    return mItem;
  }

  @NonNull
  public static ItemVipQyBinding inflate(@NonNull LayoutInflater inflater) {
    // The overloads without a component use DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipQyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipQyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is passed to the library as given, so parent must be non-null when it is
    // true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_qy, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemVipQyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_qy, null, false, component);
  }

  public static ItemVipQyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipQyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_vip_qy layout for the cast to hold.
    return (ItemVipQyBinding)bind(component, view, R.layout.item_vip_qy);
  }
}
