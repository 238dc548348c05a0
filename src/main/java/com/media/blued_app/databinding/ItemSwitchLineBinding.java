/*
 * Abstract binding for the item_switch_line layout, holding its single TextView and the VideoLine
 * item shown in it. The static inflate and bind methods create or attach a binding for that layout
 * through ViewDataBinding. The concrete subclass implements setItem and the actual view updates.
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

import com.media.blued_app.entity.VideoLine;

import net.bqmwdlcu.kkmhukqm.R;

public abstract class ItemSwitchLineBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv;

  /**
   * Written by the subclass's setItem and read back unchanged by getItem.
   */
  @Bindable
  protected VideoLine mItem;

  public ItemSwitchLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  public abstract void setItem(@Nullable VideoLine item);

  @Nullable
  public VideoLine getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSwitchLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default DataBindingComponent; the overload that takes a component
    // is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSwitchLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates item_switch_line and returns the binding that the framework creates for that
    // layout.
    return ViewDataBinding.<ItemSwitchLineBinding>inflateInternal(inflater, R.layout.item_switch_line, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSwitchLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSwitchLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with no parent and no attaching.
    return ViewDataBinding.<ItemSwitchLineBinding>inflateInternal(inflater, R.layout.item_switch_line, null, false, component);
  }

  public static ItemSwitchLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSwitchLineBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from item_switch_line.
    return (ItemSwitchLineBinding)bind(component, view, R.layout.item_switch_line);
  }
}
