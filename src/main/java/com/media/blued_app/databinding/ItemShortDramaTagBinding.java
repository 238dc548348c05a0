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

import com.media.blued_app.entity.TagItem;

import net.bqmwdlcu.kkmhukqm.R;

/**
 * Binding for item_short_drama_tag, whose root TextView shows the TagItem name.
 */
public abstract class ItemShortDramaTagBinding extends ViewDataBinding {
  @NonNull
  public final TextView root;

  @Bindable
  protected TagItem mItem;

  protected ItemShortDramaTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  public abstract void setItem(@Nullable TagItem item);

  @Nullable
  public TagItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemShortDramaTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShortDramaTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShortDramaTagBinding>inflateInternal(inflater, R.layout.item_short_drama_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShortDramaTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShortDramaTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemShortDramaTagBinding>inflateInternal(inflater, R.layout.item_short_drama_tag, null, false, component);
  }

  public static ItemShortDramaTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShortDramaTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemShortDramaTagBinding)bind(component, view, R.layout.item_short_drama_tag);
  }
}
