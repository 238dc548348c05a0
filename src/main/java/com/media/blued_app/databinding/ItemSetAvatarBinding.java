/*
 * Declares the bound views of the item_set_avatar layout (an avatar image, a cover image and the
 * ConstraintLayout root) and its AvatarItem variable. It also offers static factories that inflate
 * that layout or attach to an existing view. Each inflate and bind overload without a component
 * argument passes DataBindingUtil's default component to the deprecated overload. That overload
 * hands the item_set_avatar layout id to ViewDataBinding, and the concrete subclass built there
 * implements setItem.
 */
package com.media.blued_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.blued_app.entity.AvatarItem;

import net.mediaapp.main.R;

public abstract class ItemSetAvatarBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ConstraintLayout root;

  @Bindable
  protected AvatarItem mItem;

  /**
   * The subclass supplies the views already looked up from its view array, and _localFieldCount
   * tells ViewDataBinding how many observable fields may be registered.
   */
  public ItemSetAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivAvatar, ShapeableImageView ivCover, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.root = root;
  }

  public abstract void setItem(@Nullable AvatarItem item);

  @Nullable
  public AvatarItem getItem() {
    return mItem;
  }

  /**
   * Delegates with the default component.
   */
  @NonNull
  public static ItemSetAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Only forwards, so whether the view is attached to root is decided by the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSetAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSetAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters and the
    // new view stays detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_set_avatar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSetAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root gets no container layout parameters and is returned unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_set_avatar, null, false, component);
  }

  public static ItemSetAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSetAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_set_avatar layout, and the result of
    // ViewDataBinding.bind is cast to this type.
    return (ItemSetAvatarBinding)bind(component, view, R.layout.item_set_avatar);
  }
}
