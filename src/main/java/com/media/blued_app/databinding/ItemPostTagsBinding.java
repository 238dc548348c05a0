/*
 * Abstract data binding for the tag row layout. It holds one TagItem variable plus a follow
 * button, an avatar, the root ConstraintLayout and three text views. Every static inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with R.layout.item_post_tags, using
 * the default binding component when none is passed. A subclass implements setItem and decides how
 * the item reaches the views.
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
import com.media.blued_app.entity.TagItem;

import net.media.app.R;

public abstract class ItemPostTagsBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setItem and returned as-is by getItem, so it is null until an item
   * is set.
   */
  @Bindable
  protected TagItem mItem;

  @NonNull
  public final AppCompatButton btnFocus;

  @NonNull
  public final ShapeableImageView imgAvatar;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvName;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass may register.
   * The view arguments are stored in the order they are passed.
   */
  public ItemPostTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnFocus, ShapeableImageView imgAvatar, ConstraintLayout root,
      TextView tvClick, TextView tvFollow, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFocus = btnFocus;
    this.imgAvatar = imgAvatar;
    this.root = root;
    this.tvClick = tvClick;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
  }

  /**
   * Implementations store the item, mark it dirty and request a rebind. Null is allowed.
   */
  public abstract void setItem(@Nullable TagItem item);

  @Nullable
  public TagItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPostTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component through to the overload that takes one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPostTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is used as the layout parent even when attachToRoot is false, and null is allowed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_post_tags and returns the binding the data binding library registers for that
    // layout, cast to this type.
    return ViewDataBinding.<ItemPostTagsBinding>inflateInternal(inflater, R.layout.item_post_tags, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPostTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPostTagsBinding>inflateInternal(inflater, R.layout.item_post_tags, null, false, component);
  }

  public static ItemPostTagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostTagsBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the library registers for the item_post_tags layout, cast to this type,
    // so binding a view from another layout fails at the cast.
    return (ItemPostTagsBinding)bind(component, view, R.layout.item_post_tags);
  }
}
