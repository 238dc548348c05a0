/*
 * Declares the typed view holder for the AI video template item: the image view iv, the selection
 * image ivSelect and the bindable AITemplate item. The inflate and bind overloads without a
 * component pick up DataBindingUtil's default component and delegate to the deprecated component
 * overloads. Those overloads inflate or bind R.layout.item_ai_video through ViewDataBinding and
 * cast the result.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.blued_app.entity.AITemplate;

import net.media.app.R;

public abstract class ItemAiVideoBinding extends ViewDataBinding {

  /**
   * The subclass passes in both views after locating them. _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  public ItemAiVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView iv, ImageView ivSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.ivSelect = ivSelect;
  }

  public final ShapeableImageView iv;

  public final ImageView ivSelect;

  @Bindable
  protected AITemplate mItem;

  public abstract void setItem(@Nullable AITemplate item);

  @Nullable
  public AITemplate getItem() {
    // null until an item has been set.
    return mItem;
  }

  @NonNull
  public static ItemAiVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. attachToRoot decides whether the new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAiVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAiVideoBinding bind(@NonNull View root) {
    // Binds to an existing view rather than inflating a new one.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed on as given. The public overloads pass the default component.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unused")
  public static ItemAiVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemAiVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_ai_video, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unused")
  public static ItemAiVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the view to a container.
    return (ItemAiVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_ai_video, null, false, component);
  }

  @Deprecated
  @SuppressWarnings("unused")
  public static ItemAiVideoBinding bind(@NonNull View root, @Nullable Object component) {
    // The cast expects a binding made for item_ai_video.
    return (ItemAiVideoBinding)ViewDataBinding.bind(component, root, R.layout.item_ai_video);
  }
}
