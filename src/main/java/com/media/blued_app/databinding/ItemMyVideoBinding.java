/*
 * Declares the view holder for the item_my_video layout: five public final view fields, a bindable
 * MediaItem and the factory methods that create it. A subclass receives the already-found views
 * through the constructor and implements setItem; getItem returns the last stored value. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads. Those do the actual work through inflateInternal or bind, using
 * R.layout.item_my_video.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.blued_app.entity.MediaItem;

import net.mediaapp.android.R;

public abstract class ItemMyVideoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btn;

  @NonNull
  public final ShapeableImageView imgCover;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView txtSatus;

  /**
   * Written by the subclass's setItem and read by its executeBindings; it is null until an item is
   * set.
   */
  @Bindable
  protected MediaItem mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views are stored
   * exactly as passed, so the subclass must cast and order them to match the layout.
   */
  public ItemMyVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btn, ShapeableImageView imgCover, ConstraintLayout root, TextView tvName,
      TextView txtSatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.imgCover = imgCover;
    this.root = root;
    this.tvName = tvName;
    this.txtSatus = txtSatus;
  }

  public abstract void setItem(@Nullable MediaItem item);

  @Nullable
  public MediaItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMyVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Takes the same path as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent and without attaching it anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMyVideoBinding bind(@NonNull View view) {
    // Returns the binding for a view that was already inflated from item_my_video.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_my_video and returns its binding, typed as this
    // class.
    return ViewDataBinding.<ItemMyVideoBinding>inflateInternal(inflater, R.layout.item_my_video, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyVideoBinding>inflateInternal(inflater, R.layout.item_my_video, null, false, component);
  }

  @Deprecated
  public static ItemMyVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the view under the item_my_video layout id, then casts
    // it to this type.
    return (ItemMyVideoBinding)bind(component, view, R.layout.item_my_video);
  }
}
